/*
 * Tests the Statistics wrapper by reading the messages that Statistics2MainInit logs under the tag
 * "Statistics2", each holding a call name and its argument array. reported() drains the log, so
 * each check sees only calls made since the previous one. Startup reports init and appStart,
 * destroying the launcher reports appStop, and each event method turns a user map and a content
 * map into one SDK call's arguments. Calls with malformed input are dropped.
 */
package net.duohuo.statistics;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.magappx.AppTest;
import net.duohuo.magappx.main.IndexActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class StatisticsTest extends AppTest {

    static String reported() {
        String events = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Statistics2")) events += item.msg + ";";
        // Cleared so the next call returns only new entries.
        ShadowLog.clear();
        return events;
    }

    @Test
    public void appStartAndLauncherStopAreReported() {
        // Both entries were logged while the app started, before the test body ran.
        assertEquals("SDKInit [430100, 蜂鸟, 1, yingyongbao];appStart [yingyongbao];", reported());
        Robolectric.buildActivity(IndexActivity.class).setup().destroy();
        // Only the first appStop argument is checked, which must equal Statistics.startTime.
        assertTrue(reported().startsWith("appStop [" + Statistics.startTime + ", "));
        // A second init with this map logs nothing.
        Statistics.init(null, new HashMap<>(Map.of("areaId", "", "appName", "蜂鸟")));
        assertEquals("", reported());
    }

    @Test
    public void eventsAreReportedAndBadOnesDropped() {
        Map<String, Object> user = Map.of("phone", "138");
        // Mutable so the share loop and the later edits can change it between calls.
        Map<String, Object> news = new HashMap<>(Map.of("globalId", "7", "title", "t", "contentLength", "90",
                "operationType", "1", "content", "c", "shareTitle", "s"));
        // Drains the startup entries first.
        reported();
        Statistics.login(null, user, news);
        Statistics.startWatchVideo(null, user, news);
        Statistics.comment(null, user, news);
        Statistics.thumbsUp(null, user, news);
        // The four platforms come out as 0, 1, 2, 3 in the expected shareLog entries.
        for (String platform : new String[]{"wxcircle", "sina", "qqzone", "mail"}) {
            news.put("sharePlatform", platform);
            Statistics.share(null, user, news);
        }
        // A length of "1:30" makes this second video-play call log nothing.
        news.put("contentLength", "1:30");
        Statistics.startWatchVideo(null, user, news);
        news.remove("content");
        // A null user with no content also logs nothing.
        Statistics.comment(null, null, news);
        assertEquals("appLogin [138, 1];newsVideoPlay [138, 7, t, 90, false];commentaryLog [138, 7, t, c, 4];"
                + "thumbsUpLog [138, 7, t, 1, 4];shareLog [138, 7, s, 0, 4];shareLog [138, 7, s, 1, 4];"
                + "shareLog [138, 7, s, 2, 4];shareLog [138, 7, s, 3, 4];", reported());
    }
}
