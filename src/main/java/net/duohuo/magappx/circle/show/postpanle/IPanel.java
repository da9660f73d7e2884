/*
 * A panel that exposes the one view to add into a container.
 */
package net.duohuo.magappx.circle.show.postpanle;

import android.view.View;

public interface IPanel {

    View getView();
}
