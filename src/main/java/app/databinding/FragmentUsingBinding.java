/*
 * Declares typed references to a layout's views: four ImageView and TextView pairs, four more
 * TextViews, containers and a ShimmerFrameLayout, plus three nested bindings for included layouts.
 * Nothing here schedules or executes a pass; that behaviour comes from ViewDataBinding and the
 * subclass that fills the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Typed view references for one layout, plus three nested bindings for its included layouts:
 * toolbar and the two shimmer items. Each field is set once in the constructor and marked
 * non-null.
 */
public abstract class FragmentUsingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imgUsingFour;
    @NonNull
    public final ImageView imgUsingOne;
    @NonNull
    public final ImageView imgUsingThree;
    @NonNull
    public final ImageView imgUsingTwo;
    @NonNull
    public final ConstraintLayout llNative;
    @NonNull
    public final LinearLayout lnAds;
    /**
     * Typed ShimmerAds150dpBinding, not the ItemShimmerAds150dpBinding used by
     * FragmentSoundBinding, so the two screens' 150dp fields are not interchangeable.
     */
    @NonNull
    public final ShimmerAds150dpBinding itemShimmerAds150dp;
    /**
     * Typed CardShimmerAdsBaseBinding; code moved between screens must not assume the
     * ItemShimmerAds200dpBinding type used on the sound screen.
     */
    @NonNull
    public final CardShimmerAdsBaseBinding itemShimmerAds200dp;
    @NonNull
    public final ShimmerFrameLayout shimmerExitDialog;
    @NonNull
    public final TextView textViewTwo;
    @NonNull
    public final TextView textViewThree;
    @NonNull
    public final TextView textViewFour;
    @NonNull
    public final TextView textViewFive;
    /**
     * The same HeaderBindingBase type as the toolbar on the permission and settings screens.
     */
    @NonNull
    public final HeaderBindingBase toolbar;
    @NonNull
    public final TextView tvFour;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvThree;
    @NonNull
    public final TextView tvTwo;

    /**
     * _localFieldCount is how many observable slots the base binding tracks, one per nested
     * binding. Arguments must arrive in this exact order, because the subclass reads each one from
     * a fixed slot of its bindings array.
     */
    protected FragmentUsingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView imgUsingFour, ImageView imgUsingOne,
        ImageView imgUsingThree, ImageView imgUsingTwo, ConstraintLayout llNative,
        LinearLayout lnAds, ShimmerAds150dpBinding itemShimmerAds150dp,
        CardShimmerAdsBaseBinding itemShimmerAds200dp, ShimmerFrameLayout shimmerExitDialog,
        TextView textViewTwo, TextView textViewThree, TextView textViewFour, TextView textViewFive,
        HeaderBindingBase toolbar, TextView tvFour, TextView tvOne, TextView tvThree,
        TextView tvTwo) {
        // _localFieldCount sizes the base class's observer table, so it must be at least the
        // number of nested bindings the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imgUsingFour = imgUsingFour;
        this.imgUsingOne = imgUsingOne;
        this.imgUsingThree = imgUsingThree;
        this.imgUsingTwo = imgUsingTwo;
        this.llNative = llNative;
        this.lnAds = lnAds;
        this.itemShimmerAds150dp = itemShimmerAds150dp;
        this.itemShimmerAds200dp = itemShimmerAds200dp;
        this.shimmerExitDialog = shimmerExitDialog;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        // toolbar is a nested binding, not a view; its own root sits inside rootLayout.
        this.toolbar = toolbar;
        this.tvFour = tvFour;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }
}
