/*
 * Holds the two card views of a shimmer placeholder item as final fields. The protected
 * constructor initialises ViewDataBinding with the component, root and observed-field count, then
 * stores both cards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemShimmerCardsBinding extends ViewDataBinding {
  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  protected ItemShimmerCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView firstCard, CardView secondCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

}
