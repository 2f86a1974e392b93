/*
 * Exposes the two CardViews of the bottom 200dp shimmer placeholder as final fields. A subclass
 * maps the views and passes them in; this class only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemShimmerAds200dpBottomBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  /**
   * Receives the shimmerAdsButton parameter, so the field name differs from the view id.
   */
  @NonNull
  public final CardView shimmerButtonCard;

  /**
   * Order matters: ItemShimmerAds200dpBottomBindingImpl passes the cardView2 view first and the
   * shimmer_ads_button view second.
   */
  protected ItemShimmerAds200dpBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView shimmerAdsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.shimmerButtonCard = shimmerAdsButton;
  }
}
