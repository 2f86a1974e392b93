/*
 * Declares no views; the constructor passes the component, root and observed-field count straight
 * to ViewDataBinding for the subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Any binding of the item_shimmer_ads_200dp layout, as the screens that include it type it.
 */
public abstract class ItemShimmerAds200dpBinding extends ViewDataBinding {
  protected ItemShimmerAds200dpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
