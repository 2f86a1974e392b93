/*
 * Adds no fields or logic: the constructor forwards both cards, first then second, unchanged to
 * ItemShimmerCardsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * The two-card shimmer placeholder under the name AdsCardBinding extends; the cards are held by
 * ItemShimmerCardsBinding.
 */
public abstract class ShimmerCardsBinding extends ItemShimmerCardsBinding {
  /**
   * firstCard and secondCard share a type, so only their order tells them apart.
   */
  protected ShimmerCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView firstCard, CardView secondCard) {
    super(_bindingComponent, _root, _localFieldCount, firstCard, secondCard);
  }
}
