/*
 * Stores the four toolbar views that a subclass maps and passes in; the fields are final, so they
 * are fixed once construction finishes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout_toolbar_new toolbar: back, title and done.
 */
public abstract class LayoutToolbarNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final TextView tvTitle;

  /**
   * llBack and llDone share a type, so passing them in the wrong order compiles and swaps the back
   * and done targets.
   */
  protected LayoutToolbarNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      LinearLayout llBack,
      LinearLayout llDone,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llBack = llBack;
    this.llDone = llDone;
    this.tvTitle = tvTitle;
  }
}
