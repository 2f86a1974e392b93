/*
 * Holds two card views of a shimmer ad placeholder as final fields. The protected constructor sets
 * them once, after ViewDataBinding is initialised with the component, root and observed-field
 * count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerAdsCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  protected ShimmerAdsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView2, CardView cardView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
  }

}
