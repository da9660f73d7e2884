/*
 * Base activity that, on creation, finds a companion class named after the subclass plus $$Proxy
 * and lets it fill fields from the intent. Each layout is wrapped in a navigator layout with a
 * back button, title and action text. Subclasses must call setContentView before the navigator
 * views and ButterKnife bindings exist. Title changes are copied into the bar.
 */
package net.duohuo.magappx.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.duohuo.core.IProxy;
import net.duohuo.magapp.R;

/** Fills @Extra fields through the class's $$Proxy; a navigator bar stands above the content. */
public class MagBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The proxy is looked up by name at run time; when none exists, onCreate carries on with
        // the fields unfilled.
        try {
            ((IProxy) Class.forName(getClass().getName() + "$$Proxy").newInstance()).inject(this, this);
        } catch (ReflectiveOperationException e) {
            // no @Extra fields
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.navi_layout, null);
        // Height 0 with weight 1 lets the content take all the room the bar leaves in the root
        // LinearLayout.
        root.addView(getLayoutInflater().inflate(layoutResID, root, false), new LinearLayout.LayoutParams(-1, 0, 1));
        super.setContentView(root);
        // Applies the current title again now that navi_title exists, since an earlier
        // onTitleChanged found no view.
        setTitle(getTitle());
        findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Bound after the content is in place, so ButterKnife can find the inflated views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        TextView titleV = findViewById(R.id.navi_title);
        // Null before setContentView, for example when the title is set earlier in onCreate.
        if (titleV != null) {
            titleV.setText(title);
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly.
        finish();
    }

    public Activity getActivity() {
        return this;
    }

    /** The navigator bar: its title is the activity's, its action text is set here. */
    public MagBaseActivity getNavigator() {
        return this;
    }

    public void setActionText(String text, View.OnClickListener listener) {
        // Needs setContentView to have run, or actionV is null.
        TextView actionV = findViewById(R.id.navi_action_text);
        actionV.setText(text);
        actionV.setVisibility(View.VISIBLE);
        actionV.setOnClickListener(listener);
    }
}
