/*
 * An abstract base for a screen binding that mixes plain views with three child bindings, all held
 * as public final fields filled once by the constructor. The child bindings are stored as their
 * binding types rather than as views, so callers reach the included views through them. The
 * subclass must pass ready child bindings and a localFieldCount that covers them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of the flash screen plus three nested bindings: shimmerAds150Item, cardShimmerAds and
 * toolbar. Subclasses choose the mapped slot for each parameter, so the parameter order fixes what
 * each field holds.
 */
public abstract class FragmentFlashBinding extends ViewDataBinding {

    /**
     * The root view is exposed as a field here, and FragmentFlashBindingImpl passes slot 0 into
     * it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imgBanner;

    @NonNull
    public final ConstraintLayout llNative;

    @NonNull
    public final LinearLayout lnAds;

    @NonNull
    public final RecyclerView rvFlash;

    /**
     * FragmentFlashBindingImpl fills shimmerAds150Item and cardShimmerAds from slots 3 and 4,
     * which are the 150dp and 200dp shimmer includes.
     */
    @NonNull
    public final ShimmerAds150dpBinding shimmerAds150Item;

    @NonNull
    public final CardShimmerAdsBaseBinding cardShimmerAds;

    @NonNull
    public final ShimmerFrameLayout shimmerExitDialog;

    /**
     * swFlash is the framework android.widget.Switch, so only that class's API is available on it.
     */
    @NonNull
    public final Switch swFlash;

    @NonNull
    public final LayoutToolbarNewBinding toolbar;

    protected FragmentFlashBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final ConstraintLayout rootLayout
        , final ImageView imgBanner
        , final ConstraintLayout llNative
        , final LinearLayout lnAds
        , final RecyclerView rvFlash
        , final ShimmerAds150dpBinding shimmerAds150Item
        , final CardShimmerAdsBaseBinding cardShimmerAds
        , final ShimmerFrameLayout shimmerExitDialog
        , final Switch swFlash
        , final LayoutToolbarNewBinding toolbar
    ) {
        // localFieldCount is passed through unchanged. Each final field below is set once here,
        // before any subclass constructor code runs.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imgBanner = imgBanner;
        this.llNative = llNative;
        this.lnAds = lnAds;
        this.rvFlash = rvFlash;
        this.shimmerAds150Item = shimmerAds150Item;
        this.cardShimmerAds = cardShimmerAds;
        this.shimmerExitDialog = shimmerExitDialog;
        this.swFlash = swFlash;
        this.toolbar = toolbar;
    }

}
