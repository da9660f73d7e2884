/*
 * Binds SetAddressActivity.listV to the R.id.listview view and nulls it again on unbind.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SetAddressActivity_ViewBinding implements Unbinder {
  private SetAddressActivity target;

  @UiThread
  public SetAddressActivity_ViewBinding(SetAddressActivity target) {
    // Searches from the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAddressActivity_ViewBinding(SetAddressActivity target, View source) {
    this.target = target;

    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAddressActivity target = this.target;
    // target is nulled below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
  }
}
