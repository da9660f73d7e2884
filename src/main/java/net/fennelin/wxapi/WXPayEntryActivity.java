/*
 * Activity that inherits everything from UserWXPayEntryActivity and adds no members of its own.
 */
package net.fennelin.wxapi;

import net.duohuo.magappx.common.pay.wxapi.UserWXPayEntryActivity;

public class WXPayEntryActivity extends UserWXPayEntryActivity {

}
