/*
 * A ListView with just the attribute-set constructor, so it is created by inflating a layout.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class LocalListView extends ListView {

    public LocalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
