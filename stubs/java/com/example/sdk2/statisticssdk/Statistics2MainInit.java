// Stand-in for the statistics SDK: each call logs its name and arguments under the tag "Statistics2".
package com.example.sdk2.statisticssdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Statistics2MainInit {

    static void log(String name, Object... args) {
        Log.i("Statistics2", name + " " + Arrays.toString(args));
    }

    public static void SDKInit(Context context, Object... args) { log("SDKInit", args); }
    public static void appStart(Object... args) { log("appStart", args); }
    public static void appStop(Object... args) { log("appStop", args); }
    public static void appLogin(Object... args) { log("appLogin", args); }
    public static void newsInfoVisit(Object... args) { log("newsInfoVisit", args); }
    public static void newsVideoPlay(Object... args) { log("newsVideoPlay", args); }
    public static void commentaryLog(Object... args) { log("commentaryLog", args); }
    public static void thumbsUpLog(Object... args) { log("thumbsUpLog", args); }
    public static void newsInfoCollect(Object... args) { log("newsInfoCollect", args); }
    public static void shareLog(Object... args) { log("shareLog", args); }
}
