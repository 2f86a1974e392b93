/*
 * Adds the root ConstraintLayout and the shimmer button card to the 150dp base type; other
 * screens' bindings hold it as a nested include.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the item_shimmer_ads_150dp placeholder.
 */
public abstract class ShimmerAds150dpBinding extends ItemShimmerAds150dpBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView shimmerAdsButton;

  /**
   * Both views are stored as given; rootLayout is declared here, because
   * ItemShimmerAds150dpBinding has no view fields.
   */
  protected ShimmerAds150dpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      CardView shimmerAdsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.shimmerAdsButton = shimmerAdsButton;
  }
}
