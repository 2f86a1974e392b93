/*
 * Exposes a Lottie animation view and a gradient-styled title from a download loading layout as
 * final fields. A subclass supplies both views to the protected constructor, which first
 * initialises ViewDataBinding with the component, root and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;

public abstract class LoadingDownloadBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lavDownload;

  @NonNull
  public final GradientTextView tvTitle;

  protected LoadingDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lavDownload, GradientTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavDownload = lavDownload;
    this.tvTitle = tvTitle;
  }

}
