/*
 * Shows a city list with a letter side bar and two header rows: the place the user may currently
 * be in, and a default city. onCreate adds a floating letter TextView to the window, which SideBar
 * uses to show the touched letter, then adds the headers and loads the cities. onDestroy removes
 * that view. Tapping the default row returns its id and name as the result. When
 * PermissionsChecker.judgePermissions returns true for the location permissions, a dialog offers
 * to open this app's settings page.
 */
package net.duohuo.magappx.sva;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.sobey.tmkit.dev.track2.AutoTrackerAgent;

import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.SideBar;
import net.duohuo.magappx.sva.adapter.CityAdapter;
import net.duohuo.magappx.sva.bean.City;

public class ChangeCityActivity extends MagBaseActivity {

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** 显示字母 */
	private TextView mDialogText;
	/** 弹出式窗口管理器 */
	private WindowManager mWindowManager;

	CityAdapter adapter;
    @BindView(R.id.listv)
    ListView listV;
    @BindView(R.id.sideBar)
    SideBar indexBar;

    /**
     * Filled by the $$Proxy injector, which puts a missing or empty value in place of this
     * default.
     */
    @Extra(def = "未知", name = "city")
    String locationName;
    @Extra
    String defId;
    @Extra
    String defName;
    View headV;
    View defaultHeadV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.change_city_layout);
        getNavigator().setTitle("当前-"+locationName);

        // Stays invisible until SideBar shows it.
        mDialogText = (TextView) LayoutInflater.from(this).inflate(R.layout.list_position, null);
        mDialogText.setVisibility(View.INVISIBLE);
        mWindowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The not-focusable and not-touchable flags keep this overlay from taking key or touch
        // input away from the list below it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // This must be paired with removeView in onDestroy, or the window manager keeps the view
        // after the activity is gone.
        mWindowManager.addView(mDialogText, lp);
		indexBar.setTextView(mDialogText);
        listV.setDivider(null);

		// This header only shows the location and has no click listener.
		headV = LayoutInflater.from(this).inflate(R.layout.item_change_city, null);
        ((TextView)headV.findViewById(R.id.catalog)).setText("您当前可能在");
        ((TextView)headV.findViewById(R.id.cityname)).setText(locationName);
        defaultHeadV = LayoutInflater.from(this).inflate(R.layout.item_change_city, null);
        ((TextView)defaultHeadV.findViewById(R.id.catalog)).setText("★");
        ((TextView)defaultHeadV.findViewById(R.id.cityname)).setText(defName);
        defaultHeadV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoTrackerAgent.onViewClick(v);
                Intent intent = new Intent();
                intent.putExtra("id", defId);
                intent.putExtra("name", defName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // ListView positions count these headers, so adapter row 0 sits at list position 2.
        listV.addHeaderView(headV);
        listV.addHeaderView(defaultHeadV);
        buildData();

        if(new PermissionsChecker(getActivity()).judgePermissions(PERMISSIONS)){
            Ioc.get(IDialog.class).showDialog(getActivity(), "无法获取您的位置",
                    "无法获取您的位置", "取消", "去设置", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    // Only the ok button opens the settings page; others dismiss.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The positive button opens this app's details page in system settings.
                        // Any other button just dismisses the dialog.
                        Intent intent = new Intent(
                                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package",
                                getPackageName(), null));
                        // If no activity can handle the settings intent, startActivity throws. The
                        // exception is only logged.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
	}

	/**
	 * The response is a list of groups, each with a "city_names" array. They are flattened in
	 * order into one list. For example, groups holding 3 and 2 cities give 5 City entries.
	 */
	private void buildData() {
        //获取所有的城市列表
        Net net = Net.url("https://app.example/mag/city/v1/city/getCityList");
        // A cached response is used when the network request fails.
        net.cache(CachePolicy.POLICY_ON_NET_ERROR);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < result.getList().size(); i++) {
                        JSONArray citys = SafeJsonUtil.getJSONArray(SafeJsonUtil.getJSONObjectFromArray(result.getList(), i), "city_names");
                        for (int j = 0; j < citys.size(); j++) {
                            array.add(SafeJsonUtil.getJSONObjectFromArray(citys, j));
                        }
                    }
                    List<City> data = SafeJsonUtil.parseList(array, City.class);
                    adapter = new CityAdapter(getActivity(), data);
                    listV.setAdapter(adapter);
                    // The side bar is attached only once the adapter exists. Until then, it has no
                    // list to scroll.
                    indexBar.setListView(listV);
                }
            }
        });
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the overlay added in onCreate.
		mWindowManager.removeView(mDialogText);
	}

}
