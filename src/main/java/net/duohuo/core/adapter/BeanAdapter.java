/*
 * List-adapter base holding TypeBean rows. Subclasses fill values and supply getView, and they
 * call onItemClickListener when a row is tapped.
 */
package net.duohuo.core.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.TypeBean;

public abstract class BeanAdapter extends BaseAdapter {

    /**
     * Rows in display order; count, item and id all read this list, so after changing it a
     * subclass must call notifyDataSetChanged.
     */
    protected List<TypeBean> values = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<TypeBean> getValues() {
        return values;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public TypeBean getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when rows are inserted before it.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(Object data, int index);
    }
}
