/*
 * Tests the app's SDK entry points: a Meizu push broadcast routed to the receiver declared for its
 * action, WeChat's callback activity logging its intent and closing, and WeChat pay's entry
 * showing a toast chosen by the result code it is handed. The code comes from IWXAPI's private
 * static answer, changed by reflection.
 */
package net.fennelin;

import static org.junit.Assert.*;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;

import net.duohuo.magappx.AppTest;
import net.fennelin.wxapi.WXEntryActivity;
import net.fennelin.wxapi.WXPayEntryActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class EntriesTest extends AppTest {

    @Test
    public void pushBroadcastReachesTheManifestReceiver() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.meizu.flyme.push.intent.MESSAGE").putExtra("message", "hi");
        // As the system delivers it, to the receiver that the manifest names for the action.
        String name = app.getPackageManager().queryBroadcastReceivers(push, 0).get(0).activityInfo.name;
        ((BroadcastReceiver) Class.forName(name).newInstance()).onReceive(app, push);
        // The receiver logs the intent's extras, so the "message" extra appears as message=hi.
        assertTrue(ShadowLog.getLogsForTag("MeizuPush").get(0).msg.contains("message=hi"));
    }

    @Test
    public void weChatCallbackIsLoggedAndCloses() {
        // The activity finishes during creation.
        assertTrue(open(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", 1)).isFinishing());
        assertTrue(ShadowLog.getLogsForTag("WXCallback").get(0).msg.contains("_wxapi_command_type"));
    }

    @Test
    public void payAnswerIsTold() throws Exception {
        // With the default answer of -2 the entry shows 支付失败.
        assertTrue(open(WXPayEntryActivity.class, null).isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Field answer = IWXAPI.class.getDeclaredField("answer");
        answer.setAccessible(true);
        // Set before the second open, whose toast is the one checked below.
        answer.set(null, 0);
        open(WXPayEntryActivity.class, null);
        // Restored right away so the static value does not carry into later tests, and the toast
        // checked is still the one from the open with 0.
        answer.set(null, -2);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
