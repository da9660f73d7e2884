/*
 * Album list row that shows a video's title in the CURRENT color when its id matches the "id"
 * setting.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.video.model.VideoDetailItem;

/** An album row: the title, marked when it is the adapter's current video ("id"). */
public class VideoAlbumPanelDataView extends DataView<VideoDetailItem.TakeApartList> {

    /**
     * Opaque ARGB color for the current video; the launcher test reads it back from the row.
     */
    public static final int CURRENT = 0xffe65100;

    public VideoAlbumPanelDataView(Context context) {
        super(context, R.layout.video_album_panel_item);
    }

    @Override
    public void setData(VideoDetailItem.TakeApartList data) {
        // The layout's root must itself be a TextView.
        TextView title = (TextView) rootView;
        title.setText(data.title);
        // Needs values set with an "id" entry and a non-null videoId.
        title.setTextColor(data.videoId.equals(values.get("id")) ? CURRENT : 0xff333333);
    }
}
