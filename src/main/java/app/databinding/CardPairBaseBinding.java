package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardPairBaseBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView shimmerButtonCard;

  /**
   * Order matters: ShimmerAdsButtonBinding2 passes the cardView2 view first and the
   * shimmer_ads_button view second.
   */
  protected CardPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView shimmerAdsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.shimmerButtonCard = shimmerAdsButton;
  }
}
