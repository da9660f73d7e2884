/*
 * Tests the address picker: opened with a city id it lists that city's counties, a county tap
 * switches to its towns, and a town tap marks that row and enables the 完成 action, which returns
 * the choice as JSON in the "area" extra. The field a is shared by the helpers. tap and marks read
 * whichever page is showing. Each test first calls towns(), which opens the activity and steps
 * into the first county's towns.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTest;
import org.junit.Test;

public class SetAddressActivityTest extends AppTest {

    /**
     * Activity under test, replaced on each open. tap and marks always act on the latest one.
     */
    SetAddressActivity a;

    void tap(int position) {
        row(a.listV, position).performClick();
        settle(20);
    }

    /** "+" for a marked town row, "-" for another; then 完成 white and clickable, or grey and not. */
    String marks() {
        String s = "";
        // The loop condition skips every row while the county page shows, so there marks() gives
        // only the colour suffix, e.g. " grey".
        for (int i = 0; !a.isCityPage && i < a.listV.getChildCount(); i++) {
            s += a.listV.getChildAt(i).findViewById(R.id.select).getVisibility() == View.VISIBLE ? "+" : "-";
        }
        TextView action = a.findViewById(R.id.navi_action_text);
        int color = action.getCurrentTextColor();
        // A clickable white action gives " white" and an unclickable grey one gives " grey". Any
        // other pairing adds nothing, so a wrong state shows up as a bare string such as "+-".
        return s + (action.isClickable() ? color == a.getColor(R.color.white) ? " white" : "" : color == a.getColor(R.color.grey_light) ? " grey" : "");
    }

    void towns() {
        a = open(SetAddressActivity.class, new Intent().putExtra("city_id", "1"));
        until(() -> a.countyAdapter != null);
        // Expects the title, two counties, no row marks (county page) and a disabled grey action.
        assertEquals("设置地区 2 grey", text(a, R.id.navi_title) + " " + a.listV.getCount() + marks());
        tap(0);
        until(() -> !a.isCityPage);
        assertEquals("东华门街道", text(row(a.listV, 0), R.id.name));
    }

    @Test
    public void pickedTownIsStoredAndReturnedWithItsCounty() {
        towns();
        tap(0);
        // Of the two town rows, only the tapped first one is marked, and the action is enabled.
        assertEquals("+- white", marks());
        tap(1);
        // Tapping another town moves the single mark rather than adding a second.
        assertEquals("-+ white", marks());
        a.findViewById(R.id.navi_action_text).performClick();
        until(a::isFinishing);
        assertEquals(SetAddressActivity.RESULT_OK, shadowOf(a).getResultCode());
        // Compared as parsed objects, so key order in the returned JSON does not matter.
        assertEquals(JSON.parseObject("{county_id:'11',town_id:'112',name:'景山街道',select:true,countryName:'东城区'}"),
                JSON.parseObject(shadowOf(a).getResultIntent().getStringExtra("area")));
    }

    @Test
    public void backGoesFromTownsToCountiesThenCloses() {
        towns();
        tap(1);
        a.findViewById(R.id.navi_back).performClick();
        // Back from the town page returns to the counties with the action disabled again, although
        // a town had been picked.
        assertEquals(" grey", marks());
        assertSame(a.countyAdapter, a.listV.getAdapter());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void unknownCityOrRefusedUpdateLeavesTheList() {
        // Uses the key "cityId" with "99", not the "city_id" that towns() passes. Either way no
        // list adapter is set.
        a = open(SetAddressActivity.class, new Intent().putExtra("cityId", "99"));
        settle(500);
        assertNull(a.listV.getAdapter());
        towns();
        tap(0);
        // Changes the picked town_id before confirming. The refused update leaves the activity
        // open on the town page.
        a.currentJo.put("town_id", "121");
        a.findViewById(R.id.navi_action_text).performClick();
        settle(500);
        assertFalse(a.isFinishing() || a.isCityPage);
    }
}
