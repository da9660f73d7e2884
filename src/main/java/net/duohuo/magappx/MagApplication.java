/*
 * At startup, binds the app-wide dialog implementation into Ioc and starts statistics with the
 * area id and app name.
 */
package net.duohuo.magappx;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.statistics.Statistics;

public class MagApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so Ioc.get(IDialog.class) finds this
        // binding from then on.
        Ioc.bind(IDialog.class, new IDialog() {
            @Override
            public void showDialog(Context context, String title, String msg, String cancelText, String okText, final DialogCallBack callBack) {
                // One listener serves both buttons and forwards which unchanged: BUTTON_NEGATIVE
                // for cancel, BUTTON_POSITIVE for ok.
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onClick(which);
                    }
                };
                // cancelText labels the negative button and okText the positive one; context must
                // be able to show a dialog window, such as an activity.
                new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                        .setNegativeButton(cancelText, listener).setPositiveButton(okText, listener).show();
            }
        });
        Map<String, Object> actionData = new HashMap<>();
        actionData.put("areaId", getString(R.string.area_id));
        actionData.put("appName", getString(R.string.app_name));
        // init comes before startApp; the map carries the area id and app name from resources.
        Statistics.init(this, actionData);
        Statistics.startApp(getString(R.string.app_name));
    }
}
