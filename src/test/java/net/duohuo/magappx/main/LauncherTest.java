/*
 * End-to-end launcher test: opens IndexActivity, picks a city and an area through their picker
 * activities, checks the texts shown, then taps the first album row and checks that the new panel
 * marks it current. pick waits for the picker's list adapter to change before each tap, then hands
 * the picker's result to the launcher by hand.
 */
package net.duohuo.magappx.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTest;
import net.duohuo.magappx.main.user.SetAddressActivity;
import net.duohuo.magappx.sva.ChangeCityActivity;
import net.duohuo.magappx.video.dataview.VideoAlbumPanelDataView;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Also the start (README): prints what the launcher shows. */
public class LauncherTest extends AppTest {

    /**
     * Created for each test instance, since JUnit makes a new instance for each test method.
     */
    IndexActivity launcher = open(IndexActivity.class, null);

    ListView album() {
        // The panel box holds one child, the panel's view, which is the album ListView.
        return (ListView) ((ViewGroup) launcher.findViewById(R.id.panel)).getChildAt(0);
    }

    static void print(View v) {
        // Depth-first, printing each TextView's text in view order.
        if (v instanceof TextView) System.out.println(((TextView) v).getText());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }

    /** Taps the button, then each row once its list shows, and hands the page's result back. */
    void pick(int button, Class<? extends Activity> page, int listId, int... rows) {
        launcher.findViewById(button).performClick();
        // Robolectric records the started intent instead of launching it, so the picker is opened
        // from it here.
        IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        Activity a = open(page, request.intent);
        ListView list = a.findViewById(listId);
        ListAdapter shown = null;
        for (int row : rows) {
            ListAdapter before = shown;
            // Waits until the adapter differs from the one last tapped, so row 1 in the area
            // picker is tapped only after the tap on row 0 has replaced the list.
            until(() -> list.getAdapter() != before);
            shown = list.getAdapter();
            row(list, row).performClick();
        }
        // The area picker is confirmed with its navigator action text.
        if (page == SetAddressActivity.class) a.findViewById(R.id.navi_action_text).performClick();
        until(a::isFinishing);
        // Passes the picker's result code and intent to the launcher's onActivityResult.
        shadowOf(launcher).receiveResult(request.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    @Test
    public void picksACityThenAnAreaOfItAndShowsTheTappedVideosAlbum() {
        // Taps the third city row, then rows 0 and 1 of the area picker.
        pick(R.id.change_city, ChangeCityActivity.class, R.id.listv, 2);
        pick(R.id.set_address, SetAddressActivity.class, R.id.listview, 0, 1);
        ListView first = album();
        until(() -> first.getCount() > 0);
        print(launcher.getWindow().getDecorView());
        assertEquals("北京 东城区 景山街道 城市漫游", text(launcher, R.id.city_text, R.id.area_text, R.id.album_title));
        row(first, 0).performClick();
        // A tap replaces the panel with a new ListView, so a change of identity shows the reload.
        until(() -> album() != first && album().getCount() > 0);
        // Row 0 of the new album is the tapped video, so it is drawn in CURRENT.
        assertEquals(VideoAlbumPanelDataView.CURRENT, ((TextView) row(album(), 0)).getCurrentTextColor());
    }
}
