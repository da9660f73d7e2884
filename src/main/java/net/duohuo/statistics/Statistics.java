/*
 * Static methods that forward app start and stop, login, and content events (browse, video play,
 * comment, like, collect, share) to Statistics2MainInit. Each event method reads the phone from
 * the user map and its fields from the action map, converting them with toString or parseInt. Any
 * exception in an event method, such as a missing key or a non-numeric number, is swallowed and
 * that event is not sent. The static startTime links startApp to stopApp, and liveVideo,
 * watchVideo, onPause and onResume have empty bodies.
 */
package net.duohuo.statistics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.example.sdk2.statisticssdk.Statistics2MainInit;

import java.util.Map;

public class Statistics {
	
	/**
	 * Stored as whole seconds since the epoch in an int; it holds the class-load time until
	 * startApp resets it.
	 */
	static int startTime = (int) (System.currentTimeMillis() / 1000);
	
	public static void init(Context context, Map actionData) {
		// init runs only when areaId is non-empty; it has no try/catch, so a missing areaId or
		// appName key throws to the caller.
		if (!TextUtils.isEmpty(actionData.get("areaId").toString())) {
			Statistics2MainInit.SDKInit(context, actionData.get("areaId").toString(), actionData.get("appName").toString(), "1", "yingyongbao");
		}
	}

	public static void startApp(String info) {
		Statistics2MainInit.appStart("yingyongbao");
		// The start is reset on every call, so stopApp measures from the most recent startApp.
		startTime = (int) (System.currentTimeMillis() / 1000);
	}

	public static void stopApp(Context context) {
		// Both arguments are int seconds, for example start 1000 and stop 1060 for a session one
		// minute long.
		Statistics2MainInit.appStop(startTime, (int) (System.currentTimeMillis() / 1000));
	}

    /**
     * Returns an empty string when the map is null or empty, has no phone entry, or its toString
     * throws.
     */
    private static String getPhone(Map actionData) {
        String phone = "";
        try {
            if (actionData != null && actionData.size() > 0) {
                if (actionData.get("phone") != null) {
                    phone = actionData.get("phone").toString();
                }
            }
        } catch (Exception e) {
        }
        return phone;
    }

    /**
     * 登录
     *
     * @param context
     * @param actionData
     */
    public static void login(Context context, Map user, Map actionData) {
        try {
            // Sends only the user's phone, with the constant 1 as the second argument.
            Statistics2MainInit.appLogin(getPhone(user), 1);
        } catch (Exception e) {
        }
    }

    /**
     * 浏览信息
     *
     * @param context
     * @param actionData
     */
    public static void browse(Context context, Map user, Map actionData) {
        try {
            // globalId is sent twice, and the fixed values "资讯" and 60 go out unchanged on every
            // call.
            Statistics2MainInit.newsInfoVisit(getPhone(user),
                    actionData.get("globalId").toString(),
                    actionData.get("title").toString(),
                    "资讯",
                    "0",
                    actionData.get("globalId").toString(),
                    60,
                    "资讯",
                    "",
                    "",
                    "");
        } catch (Exception e) {
        }
    }

    /**
     * 开始观看视频
     *
     * @param context
     * @param actionData
     */
    public static void startWatchVideo(Context context, Map user, Map actionData) {
        try {
            // A contentLength of "120" becomes 120, while a non-numeric value such as "2:00"
            // throws NumberFormatException and drops the event.
            Statistics2MainInit.newsVideoPlay(getPhone(user), actionData.get("globalId").toString(), actionData.get("title").toString(), Integer.parseInt(actionData.get("contentLength").toString()), false);
        } catch (Exception e) {
        }
    }

    /**
     * 结束观看视频
     *
     * @param context
     * @param actionData
     */
    public static void endWatchVideo(Context context, Map user, Map actionData) {
        try {
            // This is the same call as startWatchVideo, but with the final flag set to true
            // instead of false.
            Statistics2MainInit.newsVideoPlay(getPhone(user), actionData.get("globalId").toString(), actionData.get("title").toString(), Integer.parseInt(actionData.get("contentLength").toString()), true);
        } catch (Exception e) {
        }
    }

    /**
     * 观看直播视频
     *
     * @param context
     * @param actionData
     */
    public static void liveVideo(Context context, Map user, Map actionData) {
    }

    /**
     * 评论
     *
     * @param context
     * @param actionData
     */
    public static void comment(Context context, Map user, Map actionData) {
        try {
            // The content key is also required; if it is missing, toString throws and the comment
            // is not logged.
            Statistics2MainInit.commentaryLog(getPhone(user), actionData.get("globalId").toString(), actionData.get("title").toString(), actionData.get("content").toString(), "4");
        } catch (Exception e) {
        }
    }

    /**
     * 点赞
     *
     * @param context
     * @param actionData
     */
    public static void thumbsUp(Context context, Map user, Map actionData) {
        try {
            // operationType must parse as an int, otherwise the like is dropped.
            Statistics2MainInit.thumbsUpLog(getPhone(user), actionData.get("globalId").toString(), actionData.get("title").toString(), Integer.parseInt(actionData.get("operationType").toString()), "4");
        } catch (Exception e) {
        }
    }

    /**
     * 收藏
     *
     * @param context
     * @param actionData
     */
    public static void collection(Context context, Map user, Map actionData) {
        try {
            // type is sent as a string, with the flag always true.
            Statistics2MainInit.newsInfoCollect(getPhone(user), actionData.get("globalId").toString(), actionData.get("title").toString(), actionData.get("type").toString(), true);
        } catch (Exception e) {
        }
    }

    /**
     * 分享
     *
     * @param context
     * @param actionData
     */
    public static void share(Context context, Map user, Map actionData) {
        try {
            String tag = actionData.get("sharePlatform").toString();
            // 0: wechat, 1: sina, 2: qq, 3: other
            int platform = 3;
            // Prefixes are checked in order: "wxtimeline" gives 0, "qqzone" gives 2, "sinaweibo"
            // gives 1, and "facebook" falls through to 3.
            if (tag.startsWith("wx")) {
                platform = 0;
            } else if (tag.startsWith("qq")) {
                platform = 2;
            } else if (tag.startsWith("sina")) {
                platform = 1;
            }
            // The shareTitle key is sent as the title, not the title key that the other events
            // use.
            Statistics2MainInit.shareLog(getPhone(user), actionData.get("globalId").toString(), actionData.get("shareTitle").toString(), platform, "4");
        } catch (Exception e) {
        }
    }


    /**
     * The body is empty, so calls have no effect.
     */
    public static void watchVideo(Context context, Map user, Map actionData) {

    }

    public static void onPause(Activity context) {
    }

    public static void onResume(Activity context) {
    }
}
