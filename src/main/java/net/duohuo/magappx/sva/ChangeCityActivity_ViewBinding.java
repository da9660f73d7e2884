/*
 * Binds ChangeCityActivity.listV and indexBar to their views, and nulls both on unbind. Once
 * unbound, a second unbind call throws.
 */
package net.duohuo.magappx.sva;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SideBar;

public class ChangeCityActivity_ViewBinding implements Unbinder {
  private ChangeCityActivity target;

  @UiThread
  public ChangeCityActivity_ViewBinding(ChangeCityActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCityActivity_ViewBinding(ChangeCityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that message.
    target.listV = Utils.findRequiredViewAsType(source, R.id.listv, "field 'listV'", ListView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'indexBar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
    target.indexBar = null;
  }
}
