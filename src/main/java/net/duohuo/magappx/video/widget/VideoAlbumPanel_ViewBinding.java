/*
 * ButterKnife binding for VideoAlbumPanel: the constructor finds the album list in the source view
 * and assigns it to the panel's listView, and unbind clears that field.
 */
package net.duohuo.magappx.video.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.LocalListView;

public class VideoAlbumPanel_ViewBinding implements Unbinder {
  private VideoAlbumPanel target;

  @UiThread
  public VideoAlbumPanel_ViewBinding(VideoAlbumPanel target, View source) {
    this.target = target;

    // Throws if album_listview is missing or is not a LocalListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.album_listview, "field 'listView'", LocalListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAlbumPanel target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
