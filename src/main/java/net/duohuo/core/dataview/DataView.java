/*
 * Base for a list row: it inflates its layout once, is given shared key-value settings, then binds
 * one data item.
 */
package net.duohuo.core.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Map;

/** A DataPageAdapter row; values are those given to set(). */
public abstract class DataView<T> {

    protected Context context;
    protected View rootView;
    protected Map<String, Object> values;

    public DataView(Context context, int layout) {
        this.context = context;
        // Inflated with a null parent, so the layout params on the layout's root tag are not
        // applied.
        rootView = LayoutInflater.from(context).inflate(layout, null);
    }

    /**
     * Call this before setData, because subclasses can read values there.
     */
    public void setValues(Map<String, Object> values) {
        this.values = values;
    }

    public abstract void setData(T data);

    public View getRootView() {
        return rootView;
    }
}
