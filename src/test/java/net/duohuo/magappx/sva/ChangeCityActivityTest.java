/*
 * Tests the city picker. With location permission granted it loads a list under two header views
 * (guessed location and default city), returns the tapped city as "id" and "name" extras, and
 * scrolls via a letter side bar. Without permission it offers the app's settings page. After a
 * failed request it falls back to a cached list. loaded() must grant permission before open, and
 * result() reads the finishing flag and result extras together.
 */
package net.duohuo.magappx.sva;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Map;

import net.duohuo.core.net.Net;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTest;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ChangeCityActivityTest extends AppTest {

    ChangeCityActivity loaded(Intent intent) {
        // Granted before opening. Without it the activity shows the settings dialog that the
        // permission test exercises.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ChangeCityActivity.PERMISSIONS);
        ChangeCityActivity a = open(ChangeCityActivity.class, intent);
        until(() -> a.adapter != null);
        return a;
    }

    static String result(ChangeCityActivity a) {
        Intent result = shadowOf(a).getResultIntent();
        // E.g. "true 8 保定" after tapping the 保定 row: finishing, then the returned id and name.
        return a.isFinishing() + " " + result.getStringExtra("id") + " " + result.getStringExtra("name");
    }

    @Test
    public void listsCitiesUnderTheHeadersAndReturnsTheTappedOne() {
        ChangeCityActivity a = loaded(new Intent().putExtra("city", "长沙").putExtra("def_id", "1").putExtra("defName", "北京"));
        // The title and first header come from the "city" extra, and the ★ header from
        // "def_id"/"defName". Row 2 is the first B city and shows its letter.
        assertEquals("当前-长沙 您当前可能在 长沙 ★ 北京 B 北京", text(a, R.id.navi_title) + " " + text(a.headV, R.id.catalog, R.id.cityname)
                + " " + text(a.defaultHeadV, R.id.catalog, R.id.cityname) + " " + text(row(a.listV, 2), R.id.catalog, R.id.cityname));
        // Row 3 (保定) shares letter B with the row above, so its catalog letter is hidden.
        assertEquals(View.GONE, row(a.listV, 3).findViewById(R.id.catalog).getVisibility());
        row(a.listV, 3).performClick();
        assertEquals("true 8 保定", result(a));
        a.defaultHeadV.performClick();
        assertEquals("true 1 北京", result(a));
        // Permission was granted, so no dialog was shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void sideBarMovesToTheFirstCityOfTheTouchedLetter() throws Exception {
        // With no extras the title falls back to "当前-未知".
        ChangeCityActivity a = loaded(new Intent());
        assertEquals("当前-未知", text(a, R.id.navi_title));
        // mDialogText is private, so the letter overlay is reached by reflection.
        Field f = ChangeCityActivity.class.getDeclaredField("mDialogText");
        f.setAccessible(true);
        TextView letter = (TextView) f.get(a);
        String seen = "";
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The bar is split into 26 equal letter slots. DOWN at 2.5 slots lands in the third
            // (C), and MOVE/UP at 0.5 in the first (A). E.g. height 520 gives y = 50, then 10.
            float y = a.indexBar.getHeight() / 26f * (action == MotionEvent.ACTION_DOWN ? 2.5f : 0.5f);
            a.indexBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, y, 0));
            settle(20);
            seen += letter.getText() + (letter.getVisibility() == View.VISIBLE ? "+" : "-") + a.listV.getFirstVisiblePosition() + " ";
        }
        // The letter shows while touching and hides on UP. The list stays at position 4 through
        // all three events.
        assertEquals("C+4 A+4 A-4 ", seen);
    }

    @Test
    public void withoutLocationPermissionOffersTheSettingsPage() {
        String started = "";
        // Each button gets a fresh activity opened without permission, so the latest dialog is
        // that activity's own.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            ChangeCityActivity a = open(ChangeCityActivity.class, null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(button).performClick();
            settle(0);
            Intent settings = shadowOf(a).getNextStartedActivity();
            started += dialog.isShowing() + " " + (settings == null ? null : settings.getAction() + " " + settings.getData()) + " ";
        }
        // Both buttons dismiss the dialog. Only the positive one starts the app-details settings
        // screen for package net.fennelin.
        assertEquals("false null false android.settings.APPLICATION_DETAILS_SETTINGS package:net.fennelin ", started);
    }

    @Test
    public void failedRequestShowsTheCachedListOnlyWhenThereIsOne() throws Exception {
        // Net's static cache is cleared by reflection so the first failed load has nothing to fall
        // back on.
        Field cache = Net.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((Map) cache.get(null)).clear();
        String host = System.getProperty("api.host");
        // Points requests at an address where they fail, as the null adapter below confirms.
        System.setProperty("api.host", "http://127.0.0.1:9");
        ChangeCityActivity a = open(ChangeCityActivity.class, null);
        settle(500);
        assertNull(a.adapter);
        System.setProperty("api.host", host);
        // One successful load with the real host fills the cache.
        loaded(null);
        System.setProperty("api.host", "http://127.0.0.1:9");
        a = loaded(null);
        System.setProperty("api.host", host);
        // The second failed load shows the eight cached cities.
        assertEquals(8, a.adapter.getCount());
    }
}
