/*
 * Declares the language screen's view holder. It has final fields for each language row's outer
 * container, inner layout, flag image and check image, plus fields for the root, the ad area, and
 * three child bindings for included layouts. A subclass maps the inflated tree into slots and
 * passes the cast values to the protected constructor, which stores each one once. Every language
 * follows the same pattern of fields (cl, rl, img, imgCheck), which keeps one language's views
 * grouped under a common suffix.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views and included-layout bindings of the language screen layout. Each final field is
 * set once in the constructor from the slot array the subclass builds, so the same view objects
 * last as long as the binding.
 */
public abstract class FragmentLanguageBinding extends ViewDataBinding {
    /**
     * Seven languages share this layout: England, France, Italy, Japan, Korean, Tbn and VietNam.
     * Each one has a ConstraintLayout, a RelativeLayout and two ImageViews.
     */
    @NonNull
    public final ConstraintLayout clEngland;
    @NonNull
    public final ConstraintLayout clFrance;
    @NonNull
    public final ConstraintLayout clItaly;
    @NonNull
    public final ConstraintLayout clJapan;
    @NonNull
    public final ConstraintLayout clKorean;
    @NonNull
    public final ConstraintLayout clTbn;
    @NonNull
    public final ConstraintLayout clVietNam;
    /**
     * This field is filled from slot 0, the root view. The root is also the parent into which the
     * toolbar layout is included.
     */
    @NonNull
    public final ConstraintLayout clroot;
    /**
     * The fourteen ImageViews come in two runs of seven, in the same language order: all the check
     * images first, then all the flag images.
     */
    @NonNull
    public final ImageView imgCheckEngland;
    @NonNull
    public final ImageView imgCheckFrance;
    @NonNull
    public final ImageView imgCheckItaly;
    @NonNull
    public final ImageView imgCheckJapan;
    @NonNull
    public final ImageView imgCheckKorean;
    @NonNull
    public final ImageView imgCheckTbn;
    @NonNull
    public final ImageView imgCheckVietnam;
    @NonNull
    public final ImageView imgEngland;
    @NonNull
    public final ImageView imgFrance;
    @NonNull
    public final ImageView imgItaly;
    @NonNull
    public final ImageView imgJapan;
    @NonNull
    public final ImageView imgKorean;
    @NonNull
    public final ImageView imgTbn;
    @NonNull
    public final ImageView imgVietnam;
    /**
     * This is the binding of an included layout, not a view. Its own bindings run inside this
     * binding's executeBindings pass in the subclass.
     */
    @NonNull
    public final HeaderBindingBase toolbarBinding;
    /**
     * Typed ConstraintLayout despite the ll prefix. The subclass casts slot 33 to this type.
     */
    @NonNull
    public final ConstraintLayout llNative;
    /**
     * Filled from slot 35, the highest slot in the table.
     */
    @NonNull
    public final LinearLayout lnAds;
    /**
     * The seven RelativeLayouts follow the same language order as the cl fields. They come from
     * slots 6, 22, 30, 18, 10, 26 and 14.
     */
    @NonNull
    public final RelativeLayout rlEngland;
    @NonNull
    public final RelativeLayout rlFrance;
    @NonNull
    public final RelativeLayout rlItaly;
    @NonNull
    public final RelativeLayout rlJapan;
    @NonNull
    public final RelativeLayout rlKorean;
    @NonNull
    public final RelativeLayout rlTbn;
    @NonNull
    public final RelativeLayout rlVietNam;
    /**
     * Filled from slot 34. It is a ShimmerFrameLayout placed directly in this layout rather than
     * through an include.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerAds;
    /**
     * Like toolbarBinding, shimmerAds150dp and shimmerAds200dp are bindings of included layouts,
     * not views. Reach their views through them.
     */
    @NonNull
    public final ShimmerAds150dpBinding shimmerAds150dp;
    /**
     * Declared as CardShimmerAdsBaseBinding even though the included layout is
     * item_shimmer_ads_200dp. The subclass casts slot 4 to this type.
     */
    @NonNull
    public final CardShimmerAdsBaseBinding shimmerAds200dp;

    /**
     * Parameter order must match the casts the subclass passes. Many neighbours share a type
     * (eight ConstraintLayouts, fourteen ImageViews, seven RelativeLayouts), so a swapped argument
     * still compiles but wires the wrong view to a field.
     */
    protected FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout clEngland, ConstraintLayout clFrance, ConstraintLayout clItaly,
                                      ConstraintLayout clJapan, ConstraintLayout clKorean, ConstraintLayout clTbn,
                                      ConstraintLayout clVietNam, ConstraintLayout clroot, ImageView imgCheckEngland,
                                      ImageView imgCheckFrance, ImageView imgCheckItaly, ImageView imgCheckJapan,
                                      ImageView imgCheckKorean, ImageView imgCheckTbn, ImageView imgCheckVietnam,
                                      ImageView imgEngland, ImageView imgFrance, ImageView imgItaly, ImageView imgJapan,
                                      ImageView imgKorean, ImageView imgTbn, ImageView imgVietnam,
                                      HeaderBindingBase toolbarBinding, ConstraintLayout llNative, LinearLayout lnAds,
                                      RelativeLayout rlEngland, RelativeLayout rlFrance, RelativeLayout rlItaly,
                                      RelativeLayout rlJapan, RelativeLayout rlKorean, RelativeLayout rlTbn,
                                      RelativeLayout rlVietNam, ShimmerFrameLayout shimmerAds,
                                      ShimmerAds150dpBinding shimmerAds150dp,
                                      CardShimmerAdsBaseBinding shimmerAds200dp) {
        // _localFieldCount sizes the base class's listener slots. The subclass passes 3, one per
        // included binding, matching localFieldId 0 to 2 in its onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.clEngland = clEngland;
        this.clFrance = clFrance;
        this.clItaly = clItaly;
        this.clJapan = clJapan;
        this.clKorean = clKorean;
        this.clTbn = clTbn;
        this.clVietNam = clVietNam;
        this.clroot = clroot;
        this.imgCheckEngland = imgCheckEngland;
        this.imgCheckFrance = imgCheckFrance;
        this.imgCheckItaly = imgCheckItaly;
        this.imgCheckJapan = imgCheckJapan;
        this.imgCheckKorean = imgCheckKorean;
        this.imgCheckTbn = imgCheckTbn;
        this.imgCheckVietnam = imgCheckVietnam;
        this.imgEngland = imgEngland;
        this.imgFrance = imgFrance;
        this.imgItaly = imgItaly;
        this.imgJapan = imgJapan;
        this.imgKorean = imgKorean;
        this.imgTbn = imgTbn;
        this.imgVietnam = imgVietnam;
        // toolbarBinding sits between the ImageView run and the layout fields. Moving this
        // parameter shifts every later position.
        this.toolbarBinding = toolbarBinding;
        this.llNative = llNative;
        this.lnAds = lnAds;
        this.rlEngland = rlEngland;
        this.rlFrance = rlFrance;
        this.rlItaly = rlItaly;
        this.rlJapan = rlJapan;
        this.rlKorean = rlKorean;
        this.rlTbn = rlTbn;
        this.rlVietNam = rlVietNam;
        this.shimmerAds = shimmerAds;
        // The two shimmer bindings come last and have different types. Swapping them fails to
        // compile instead of wiring the wrong binding.
        this.shimmerAds150dp = shimmerAds150dp;
        this.shimmerAds200dp = shimmerAds200dp;
    }


}
