/*
 * Lists cities, with a letter header shown on the first city of each letter, and backs SideBar's
 * index through SectionIndexer using positions in SideBar.LETTERS. Tapping a city sets the hosting
 * activity's result to the city's id and name and finishes the activity.
 */
package net.duohuo.magappx.sva.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sobey.tmkit.dev.track2.AutoTrackerAgent;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SideBar;
import net.duohuo.magappx.sva.bean.City;

/** A letter over its first city; a tapped city is returned. Sections: SideBar's letters. */
public class CityAdapter extends BaseAdapter implements SectionIndexer {

    Context context;
    /**
     * Headers mark the first occurrence of each letter, so if a letter's cities are not next to
     * each other, only the first group gets a header.
     */
    List<City> data;

    public CityAdapter(Context context, List<City> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public City getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are fully rebound, including header visibility and the click listener.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_change_city, null);
        final City city = getItem(position);
        TextView catalog = view.findViewById(R.id.catalog);
        catalog.setText(city.letter);
        // The header shows when this row is the first with its letter: with letters A,A,B, row 1
        // maps to section 0 whose first row is 0, so its header is hidden; row 2 is B's first row,
        // so its header is shown.
        catalog.setVisibility(position == getPositionForSection(getSectionForPosition(position)) ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.cityname)).setText(city.name);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoTrackerAgent.onViewClick(v);
                Intent intent = new Intent();
                intent.putExtra("id", city.id);
                intent.putExtra("name", city.name);
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });
        return view;
    }

    @Override
    public Object[] getSections() {
        // One entry per letter, so the indexes match SideBar's section numbers.
        return SideBar.LETTERS.split("");
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < data.size(); i++) {
            // Linear scan for the first city whose letter has this index; returns -1 when there is
            // none, and SideBar then does not scroll.
            if (SideBar.LETTERS.indexOf(data.get(i).letter) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // -1 for a letter outside A–Z, such as a lowercase one.
        return SideBar.LETTERS.indexOf(getItem(position).letter);
    }
}
