/*
 * Common base type for bindings of the item_shimmer_ads_150dp layout; it adds no views and only
 * forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Any binding of the item_shimmer_ads_150dp layout, as the screens that include it type it.
 */
public abstract class ItemShimmerAds150dpBinding extends ViewDataBinding {
  protected ItemShimmerAds150dpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
