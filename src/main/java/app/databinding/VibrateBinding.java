/*
 * Holds typed, final references to a vibrate screen: a root layout, a banner image, a switch, a
 * RecyclerView list, an ad area with a native container, a shimmer placeholder layout, and three
 * nested bindings for a toolbar and two shimmer ad placeholders. The nested bindings carry their
 * own views rather than being plain views. The subclass registers them as contained bindings so
 * that their rebinds follow this one's. The subclass supplies every argument in constructor order.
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

public abstract class VibrateBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imgBannerVibrate;
    @NonNull
    public final ConstraintLayout llNative;
    @NonNull
    public final LinearLayout lnAds;
    @NonNull
    public final RecyclerView rvVibrate;
    @NonNull
    public final ShimmerAds150dpBinding itemShimmerAds150dp;
    @NonNull
    public final CardShimmerAdsBaseBinding itemShimmerAds200dp;
    @NonNull
    public final ShimmerFrameLayout shimmerExitDialog;
    @NonNull
    public final Switch swVibrate;
    @NonNull
    public final LayoutToolbarNewBinding toolbarNew;

    /**
     * The _localFieldCount passed here sizes the parent's observed-field slots. The subclass
     * passes 3, one for each nested binding.
     */
    protected VibrateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView imgBannerVibrate, ConstraintLayout llNative,
        LinearLayout lnAds, RecyclerView rvVibrate, ShimmerAds150dpBinding itemShimmerAds150dp,
        CardShimmerAdsBaseBinding itemShimmerAds200dp, ShimmerFrameLayout shimmerExitDialog,
        Switch swVibrate, LayoutToolbarNewBinding toolbarNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imgBannerVibrate = imgBannerVibrate;
        this.llNative = llNative;
        this.lnAds = lnAds;
        this.rvVibrate = rvVibrate;
        this.itemShimmerAds150dp = itemShimmerAds150dp;
        this.itemShimmerAds200dp = itemShimmerAds200dp;
        this.shimmerExitDialog = shimmerExitDialog;
        this.swVibrate = swVibrate;
        this.toolbarNew = toolbarNew;
    }
}
