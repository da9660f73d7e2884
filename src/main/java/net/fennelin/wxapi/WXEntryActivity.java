/*
 * Activity that takes all WeChat callback handling from WXCallbackActivity, with nothing added.
 */
package net.fennelin.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
