/*
 * Base binding for a card shimmer layout. On top of what its parent binding holds, it keeps three
 * final view references: two card views and the root constraint layout. A subclass finds these
 * views and passes them in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardShimmerAdsBaseBinding extends ItemShimmerAds200dpBinding {

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView shimmerAdsCard;

    protected CardShimmerAdsBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final CardView cardView2
        , final ConstraintLayout rootLayout
        , final CardView shimmerAdsCard
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView2 = cardView2;
        this.rootLayout = rootLayout;
        this.shimmerAdsCard = shimmerAdsCard;
    }

}
