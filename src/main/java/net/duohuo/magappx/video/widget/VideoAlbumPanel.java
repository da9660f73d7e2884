/*
 * Shows a list of the videos in one album, fetched as a single page keyed by the current video's
 * id, and returns it as a panel view. Two load callbacks share the adapter: the first passes the
 * album title from the first page's JSON to the listener, and the second scrolls the list to the
 * current video. Item taps pass the other video's id and cover to the listener. The listener is
 * checked for null at the moment each event happens, so events that occur before
 * setOnClickListener is called are not delivered.
 */
package net.duohuo.magappx.video.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.postpanle.IPanel;
import net.duohuo.magappx.common.view.LocalListView;
import net.duohuo.magappx.video.dataview.VideoAlbumPanelDataView;
import net.duohuo.magappx.video.model.VideoDetailItem;

public class VideoAlbumPanel implements IPanel {

    private Activity mContext;
    private View rootView;
    private DataPageAdapter adapter;

    private String id;

    @BindView(R.id.album_listview)
    LocalListView listView;

    public VideoAlbumPanel(Activity context, String id){
        this.mContext = context;
        this.id = id;
        // The view is inflated with no parent and is only handed out through getView, so the host
        // must attach it.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.video_album_panel_view,null);
        // Binding must happen before initView, because it fills listView and initView calls
        // setAdapter on it.
        ButterKnife.bind(this, rootView);
        initView();
    }

    private void initView(){
        adapter = new DataPageAdapter(mContext, API.Video.takeApartList, VideoDetailItem.TakeApartList.class, VideoAlbumPanelDataView.class);
        adapter.param("video_content_id",id);
        adapter.set("id",id);
        listView.setAdapter(adapter);
        // singlePage limits loading to one page, and next starts that first request.
        adapter.singlePage();
        adapter.next();

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task,int page) {
                if(page != 1){//只在第一页的时候回调
                    return;
                }
                // The title is read from the take_apart_title key of the response, and a failed
                // result produces no title callback.
                if(task.getResult().success()){
                    if(onClickListener != null){
                        onClickListener.onLoadSuccess(SafeJsonUtil.getString(task.getResult().json(),"take_apart_title"));
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int index) {
                // Taps are ignored until a listener is set, and also when the row has no data.
                if(onClickListener == null || data == null){
                    return;
                }
                // If the row data is not a TakeApartList, or reading it throws, the exception is
                // swallowed and the tap is dropped.
                try {
                    VideoDetailItem.TakeApartList item = (VideoDetailItem.TakeApartList)data;
                    // Tapping the video that is already shown does nothing, so the listener only
                    // hears about switching to another video.
                    if(id.equals(item.getVideoId())){
                        return;
                    }
                    onClickListener.onClick(item.getVideoId(),item.getCoverPic());
                } catch (Exception e) {
                }
            }
        });

        // Once the album has loaded, the current video is scrolled into view.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task,int page) {
                // The first row whose videoId equals id is selected; if no row matches, the list
                // position is left where it was.
                List<TypeBean> values = adapter.getValues();
                if(values != null){
                    for (int i = 0; i < values.size(); i++) {
                        VideoDetailItem.TakeApartList item = (VideoDetailItem.TakeApartList) values.get(i).getData();
                        if(item.videoId.equals(id)){
                            listView.setSelection(i);
                            break;
                        }
                    }
                }
            }
        });

    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * This field is null until setOnClickListener is called, and both kinds of callback check for
     * null before using it.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * onClick receives the id and cover picture of the tapped video, and onLoadSuccess receives
     * the album title once per first-page success.
     */
    public interface OnClickListener{
        void onClick(String videoId,String coverPic);

        void onLoadSuccess(String albumTitle);
    }
}
