// Stand-in for the share SDK's WeChat callback page: logs its intent and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXCallback", "callback " + getIntent() + " " + getIntent().getExtras());
        finish();
    }
}
