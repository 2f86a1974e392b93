/*
 * Abstract holder for a layout's LottieAnimationView. The view is set once at construction and
 * exposed as a public final field, and a concrete subclass finds it and passes it in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingAdBaseBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieLoadingAd;

  protected LoadingAdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieLoadingAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieLoadingAd = lottieLoadingAd;
  }
}
