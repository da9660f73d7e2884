/*
 * Lets the user pick a county and then a town inside the city passed in as cityId, and returns the
 * chosen town to the caller. onCreate loads the counties into CountyAdapter. A county tap loads
 * that county's towns and swaps the same ListView over to TownAdapter. A town tap marks that town
 * and enables the action button. The button sends the county_id and town_id of currentJo, then
 * returns that town's JSON, with the county name added, as the "area" extra. finish() is
 * overridden, so going back from the town list shows the county list again instead of closing.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sobey.tmkit.dev.track2.AutoTrackerAgent;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class SetAddressActivity extends MagBaseActivity {

    /**
     * True while the county list is shown. finish() reads it to choose between closing the screen
     * and stepping back.
     */
    boolean isCityPage = true;
    /**
     * Holds the name of the county last tapped. It is copied into the result under the
     * "countryName" key.
     */
    String countyName = "";
    
    @Extra
    String cityId;

    @BindView(R.id.listview)
    ListView listV;

    CountyAdapter countyAdapter;
    TownAdapter townAdapter;
    /**
     * The town object last tapped. It is the same instance held in townAdapter's array, so
     * flipping its "select" flag changes how its row is drawn. It stays null until a town is
     * tapped, and the action button stays unclickable until then.
     */
    JSONObject currentJo;

    View.OnClickListener countyClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AutoTrackerAgent.onViewClick(view);
            // CountyAdapter.getView sets the tag to the county JSON of that row.
            JSONObject jo = (JSONObject) view.getTag();
            countyName = SafeJsonUtil.getString(jo, "name");
            Net net = Net.url("https://app.example//mag/user/v1/user/getTown");
            net.param("county_id", SafeJsonUtil.getString(jo, "county_id"));
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        townAdapter.setData(result.getList());
                        listV.setAdapter(townAdapter);
                        townAdapter.notifyDataSetChanged();
                        // The flag changes only on a successful response, so a failed request
                        // leaves the county list showing.
                        isCityPage = false;
                    }
                }
            });

        }
    };

    View.OnClickListener townClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AutoTrackerAgent.onViewClick(view);
            JSONObject jo = (JSONObject) view.getTag();

            // Clearing the previous town first keeps the check mark on one row only. Tapping the
            // same town twice clears its flag and sets it again.
            if (currentJo != null) {
                currentJo.put("select", false);
            }
            jo.put("select", true);
            currentJo = jo;
            townAdapter.notifyDataSetChanged();

            // Makes the action button clickable now that currentJo holds a town.
            setCompleteStyle(true);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_address);
        setTitle("设置地区");
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AutoTrackerAgent.onViewClick(view);
                Net net = Net.url("https://app.example/mag/user/v1/user/updateUser");
                // currentJo is non-null here because the button becomes clickable only after a
                // town tap.
                net.param("county_id", SafeJsonUtil.getString(currentJo, "county_id"));
                net.param("town_id", SafeJsonUtil.getString(currentJo, "town_id"));
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            currentJo.put("countryName", countyName);
                            Intent intent = new Intent();
                            intent.putExtra("area", currentJo.toJSONString());
                            SetAddressActivity.this.setResult(RESULT_OK, intent);
                            // Calls Activity.finish directly. The override would otherwise just
                            // step back to the county list, because isCityPage is false at this
                            // point.
                            SetAddressActivity.super.finish();
                        }
                    }
                });
            }
        });

        // Built up front so countyClick can fill it. countyAdapter is created only once the county
        // response arrives.
        townAdapter = new TownAdapter();

        Net net = Net.url("https://app.example//mag/user/v1/user/getCounty");
        net.param("city_id", cityId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    countyAdapter = new CountyAdapter(result.getList());
                    listV.setAdapter(countyAdapter);
                }
            }
        });

        // The button starts unclickable until a town is chosen.
        setCompleteStyle(false);
    }
    
    @Override
    public void finish() {
        if (isCityPage) {
            super.finish();
        } else {
            isCityPage = true;
            // Reuses the stored county adapter without fetching again. currentJo keeps its value,
            // but the button is disabled again.
            listV.setAdapter(countyAdapter);
            setCompleteStyle(false);
        }
    }

    /**
     * Switches the navigator's action text between enabled and disabled looks, and sets whether it
     * takes clicks.
     */
    public void setCompleteStyle(boolean isComplete) {
        TextView tv = findViewById(R.id.navi_action_text);
        tv.setBackgroundResource(isComplete ? R.drawable.bg_setarea_btn_f : R.drawable.bg_setarea_btn_n);
        tv.setTextColor(ContextCompat.getColor(getActivity(), isComplete ? R.color.white : R.color.grey_light));
        tv.setClickable(isComplete);
    }


    /**
     * Lists the counties returned by getCounty. Each row carries its JSON as the view tag, which
     * countyClick reads.
     */
    class CountyAdapter extends BaseAdapter {

        JSONArray countyArray;

        public CountyAdapter(JSONArray countyArray) {
            this.countyArray = countyArray;
        }

        @Override
        public int getCount() {
            return countyArray.size();
        }

        @Override
        public JSONObject getItem(int position) {
            return SafeJsonUtil.getJSONObjectFromArray(countyArray, position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = LayoutInflater.from(getActivity());
            final View view;
            if (convertView == null) {
                view = mInflater.inflate(R.layout.item_country, null);
            } else {
                view = convertView;
            }
            TextView tv = view.findViewById(R.id.name);
            tv.setText(SafeJsonUtil.getString(getItem(position), "name"));
            view.setTag(getItem(position));
            view.setOnClickListener(countyClick);
            return view;
        }
    }

    /**
     * Lists the towns for one county. The array is replaced by setData on each county tap.
     */
    class TownAdapter extends BaseAdapter {

        JSONArray townArray;

        public TownAdapter() {
        }

        public void setData(JSONArray townArray) {
            this.townArray = townArray;
        }

        @Override
        public int getCount() {
            // townArray stays null until setData. The adapter is attached only after setData in
            // countyClick.
            return townArray.size();
        }

        @Override
        public JSONObject getItem(int position) {
            return SafeJsonUtil.getJSONObjectFromArray(townArray, position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = LayoutInflater.from(getActivity());
            final View view;
            if (convertView == null) {
                view = mInflater.inflate(R.layout.item_town, null);
            } else {
                view = convertView;
            }
            TextView tv = view.findViewById(R.id.name);
            tv.setText(SafeJsonUtil.getString(getItem(position), "name"));
            View select = view.findViewById(R.id.select);
            // The "select" flag that townClick sets decides whether the check mark shows.
            select.setVisibility(SafeJsonUtil.getBoolean(getItem(position), "select") ? View.VISIBLE : View.GONE);
            view.setTag(getItem(position));
            view.setOnClickListener(townClick);
            return view;
        }
    }

}
