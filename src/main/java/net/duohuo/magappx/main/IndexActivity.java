/*
 * Launcher screen: the user picks a city, then an area of that city, and both are shown in text
 * views above a video album panel. Both pickers are started for a result, and the chosen city id
 * is passed on to the area picker. Tapping a video in the panel replaces the panel with a new one
 * for that video. The album title fills a text view once the album loads.
 */
package net.duohuo.magappx.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.SetAddressActivity;
import net.duohuo.magappx.sva.ChangeCityActivity;
import net.duohuo.magappx.video.widget.VideoAlbumPanel;
import net.duohuo.statistics.Statistics;

/** Launcher: a city, then an area of it, and the album panel of a video. */
public class IndexActivity extends MagBaseActivity {

    static final int CHANGE_CITY = 1;
    static final int SET_ADDRESS = 2;

    /**
     * Null until a city is picked; both go to the city picker as the current choice, and cityId
     * goes to the area picker.
     */
    String cityId;
    String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        showPanel(getString(R.string.video_id));
    }

    /** android:onClick of 切换城市 */
    public void changeCity(View v) {
        startActivityForResult(new Intent(this, ChangeCityActivity.class).putExtra("defId", cityId).putExtra("defName", cityName), CHANGE_CITY);
    }

    /** android:onClick of 设置地区 */
    public void setAddress(View v) {
        startActivityForResult(new Intent(this, SetAddressActivity.class).putExtra("cityId", cityId), SET_ADDRESS);
    }

    void showPanel(String videoId) {
        VideoAlbumPanel panel = new VideoAlbumPanel(this, videoId);
        panel.setOnClickListener(new VideoAlbumPanel.OnClickListener() {
            @Override
            public void onClick(String videoId, String coverPic) {
                // Builds a whole new panel for the tapped video instead of updating the current
                // one.
                showPanel(videoId);
            }

            @Override
            public void onLoadSuccess(String albumTitle) {
                ((TextView) findViewById(R.id.album_title)).setText(albumTitle);
            }
        });
        ViewGroup box = findViewById(R.id.panel);
        // The old panel is removed first, so the box holds one panel at a time.
        box.removeAllViews();
        box.addView(panel.getView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The city result carries id and name extras, as CityAdapter's row tap sets them.
        if (requestCode == CHANGE_CITY) {
            cityId = data.getStringExtra("id");
            cityName = data.getStringExtra("name");
            ((TextView) findViewById(R.id.city_text)).setText(cityName);
        } else {
            // Any other request is the area picker; its area extra is JSON with countryName and
            // name, shown joined by a space, as in 东城区 景山街道.
            JSONObject area = JSON.parseObject(data.getStringExtra("area"));
            ((TextView) findViewById(R.id.area_text)).setText(area.getString("countryName") + " " + area.getString("name"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the statistics that MagApplication started.
        Statistics.stopApp(this);
    }
}
