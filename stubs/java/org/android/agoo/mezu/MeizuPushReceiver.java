// Stand-in for the push SDK's Meizu receiver: logs each broadcast that arrives.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MeizuPush", "received " + intent.getAction() + " " + intent.getExtras());
    }
}
