/*
 * Vertical A–Z index strip drawn in equal bands. Touching or dragging picks a letter by finger
 * height, shows it in a companion TextView and scrolls a ListView to that letter's first row
 * through the adapter's SectionIndexer. Call setTextView and setListView before touch events
 * arrive.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/** Letters A to Z: a touched one shows in the text view, the list moves to its first row. */
public class SideBar extends View {

    public static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    TextView textView;
    ListView listView;
    SectionIndexer indexer;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels with the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
        // The list's adapter must be a HeaderViewListAdapter, as when headers were added, wrapping
        // an adapter that implements SectionIndexer; otherwise the casts throw.
        indexer = (SectionIndexer) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            // Each letter is centred in its band: with height 520 each band is 20 high, and letter
            // 0 has its baseline at (20 + textSize) / 2.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, h * i + (h + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            textView.setVisibility(View.INVISIBLE);
            return true;
        }
        // Maps y to a band and clamps it to 0..25: y=130 of height 520 gives 130/520*26 = 6.5, so
        // section 6, G; a drag above the top gives 0.
        int section = Math.max(0, Math.min(LETTERS.length() - 1, (int) (event.getY() / getHeight() * LETTERS.length())));
        textView.setText(LETTERS.substring(section, section + 1));
        textView.setVisibility(View.VISIBLE);
        int position = indexer == null ? -1 : indexer.getPositionForSection(section);
        // -1 means no row has that letter, so the list stays where it is.
        if (position != -1) {
            // The header count is added because the indexer's positions leave out header rows.
            listView.setSelection(position + listView.getHeaderViewsCount());
        }
        return true;
    }
}
