/*
 * Abstract header binding that extends LayoutToolbarBinding rather than ViewDataBinding directly,
 * and forwards the component, root and field count to it. Its constructor stores eight views as
 * public final fields, which subclasses fill from the mapped view array: the root
 * ConstraintLayout, two ImageViews, two LinearLayouts, a GradientTextView and two TextViews.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;

public abstract class HeaderBindingBase extends LayoutToolbarBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDone;

  /**
   * This field is typed as GradientTextView, so the view mapped to it must be that class or the
   * subclass cast fails.
   */
  @NonNull
  public final GradientTextView doneNewView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView resetText;

  protected HeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imgBack, ImageView imgDone, LinearLayout llBack,
      LinearLayout llDone, GradientTextView doneNewView, TextView nameText, TextView resetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.llBack = llBack;
    this.llDone = llDone;
    this.doneNewView = doneNewView;
    this.nameText = nameText;
    this.resetText = resetText;
  }
}
