/*
 * Abstract binding base for a layout with a rating bar. It forwards the component, root and field
 * count to ViewDataBinding and stores five views as public final fields: an ImageView, a
 * ScaleRatingBar from com.willy.ratingbar, two TextViews and a GradientTextView. The subclass must
 * pass its arguments in this constructor's order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class RateDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  @NonNull
  public final TextView tvContentRate;

  @NonNull
  public final TextView tvRateNow;

  @NonNull
  public final GradientTextView tvTitleRate;

  protected RateDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ScaleRatingBar scaleRatingBar, TextView tvContentRate,
      TextView tvRateNow, GradientTextView tvTitleRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.scaleRatingBar = scaleRatingBar;
    this.tvContentRate = tvContentRate;
    this.tvRateNow = tvRateNow;
    this.tvTitleRate = tvTitleRate;
  }
}
