package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The layout_toolbar_new toolbar under the name the sound screen types it with.
 */
public abstract class LayoutToolbarNewBinding extends ItemRecentBinding {
  protected LayoutToolbarNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      LinearLayout llBack,
      LinearLayout llDone,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount, imgBack, llBack, llDone, tvTitle);
  }
}
