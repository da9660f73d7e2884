/*
 * Tests VideoAlbumPanel mounted in the launcher's panel container. Given a video id, it loads that
 * video's album, reports the album title once through onLoadSuccess, colours and selects the
 * current video's row, and reports taps on other rows through onClick. An unknown id leaves the
 * list empty with no callback. Callbacks are appended to calls in order, so one string checks both
 * what fired and in what order.
 */
package net.duohuo.magappx.video.widget;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTest;
import net.duohuo.magappx.main.IndexActivity;
import net.duohuo.magappx.video.dataview.VideoAlbumPanelDataView;
import org.junit.Test;

public class VideoAlbumPanelTest extends AppTest {

    /**
     * Stays "" when no callback fires, which the unknown-video test relies on.
     */
    String calls = "";

    /** A panel in place of the launcher's own, its callbacks recorded. */
    ListView open(String videoId) {
        IndexActivity launcher = open(IndexActivity.class, null);
        VideoAlbumPanel panel = new VideoAlbumPanel(launcher, videoId);
        panel.setOnClickListener(new VideoAlbumPanel.OnClickListener() {
            @Override
            public void onClick(String videoId, String coverPic) {
                calls += videoId + " " + coverPic + ";";
            }

            @Override
            public void onLoadSuccess(String albumTitle) {
                calls += albumTitle + ";";
            }
        });
        ViewGroup box = launcher.findViewById(R.id.panel);
        // Cleared first so the panel's list is the box's only child.
        box.removeAllViews();
        box.addView(panel.getView());
        return (ListView) panel.getView();
    }

    @Test
    public void listsTheAlbumMarksTheCurrentVideoAndReportsTaps() {
        ListView list = open("102");
        until(() -> list.getCount() > 0);
        TextView current = (TextView) row(list, 1);
        // Expects one title callback, three rows, and row 1 (岳麓山) in the CURRENT colour, while row
        // 0 is not.
        assertEquals("城市漫游; 3 岳麓山 true false", calls + " " + list.getCount() + " " + current.getText() + " "
                + (current.getCurrentTextColor() == VideoAlbumPanelDataView.CURRENT) + " "
                + (((TextView) row(list, 0)).getCurrentTextColor() == VideoAlbumPanelDataView.CURRENT));
        assertEquals(1, list.getSelectedItemPosition());
        // Tapping the current video's row adds nothing to calls. Only row 2's tap reports id 103
        // and its cover.
        row(list, 1).performClick();
        row(list, 2).performClick();
        assertEquals("城市漫游;103 cover/103.png;", calls);
    }

    @Test
    public void unknownVideoGivesAnEmptyPanelAndNoCallback() {
        ListView list = open("999");
        settle(500);
        // "0" means both an empty list and no callback.
        assertEquals("0", list.getCount() + calls);
    }
}
