/*
 * Loads a paged list from a URL and shows each item through a newly built DataView row. Callers
 * set params, row values and callbacks, then call next(). Each successful response adds the parsed
 * beans to values, raises the page counter, refreshes the list and tells the callbacks the new
 * page number. getView hands the shared sets map to each row and sends row taps to the item click
 * listener.
 */
package net.duohuo.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;

/** Pages of url (parameter "page" from 1) as beans of beanClass, each row a new dataViewClass. */
public class DataPageAdapter extends BeanAdapter implements DataPage {

    Context context;
    String url;
    Class beanClass;
    Class<? extends DataView> dataViewClass;
    /**
     * Query parameters sent with every request, besides page.
     */
    Map<String, Object> params = new HashMap<>();
    /**
     * The same map object goes to each row's setValues, so a later set() is seen by rows when they
     * are rebound.
     */
    Map<String, Object> sets = new HashMap<>();
    List<OnLoadSuccessCallBack> callBacks = new ArrayList<>();
    boolean singlePage;
    /**
     * Count of pages loaded successfully; it is 0 before the first answer.
     */
    int page;

    public DataPageAdapter(Context context, String url, Class beanClass, Class<? extends DataView> dataViewClass) {
        this.context = context;
        this.url = url;
        this.beanClass = beanClass;
        this.dataViewClass = dataViewClass;
    }

    public void param(String key, Object value) {
        params.put(key, value);
    }

    public void set(String key, Object value) {
        sets.put(key, value);
    }

    public void singlePage() {
        singlePage = true;
    }

    public void addOnLoadSuccessCallBack(OnLoadSuccessCallBack callBack) {
        callBacks.add(callBack);
    }

    @Override
    public void next() {
        // In single-page mode one successful load is the limit, but page stays 0 after a failure,
        // so a failed first load can be retried.
        if (singlePage && page > 0) {
            return;
        }
        Net net = Net.url(url);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            net.param(entry.getKey(), entry.getValue());
        }
        // Pages are 1-based: with page 0 this sends page=1, and after two successes it sends
        // page=3.
        net.param("page", page + 1);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed response leaves page and values unchanged, so the next call to next()
                // asks for the same page again.
                if (!result.success()) {
                    return;
                }
                page++;
                for (Object bean : SafeJsonUtil.parseList(result.getList(), beanClass)) {
                    values.add(new TypeBean(bean));
                }
                notifyDataSetChanged();
                for (OnLoadSuccessCallBack callBack : callBacks) {
                    // this is the anonymous Task, whose result Net set before calling onResult, so
                    // callbacks can read the raw response through getResult().
                    callBack.onLoadSuccess(this, page);
                }
            }
        });
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DataView dataView;
        try {
            // A new row is built on every call and convertView is ignored; the DataView class
            // needs a public constructor taking just a Context, or this throws.
            dataView = dataViewClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        dataView.setValues(sets);
        final Object data = getItem(position).getData();
        dataView.setData(data);
        dataView.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(data, position);
                }
            }
        });
        return dataView.getRootView();
    }
}
