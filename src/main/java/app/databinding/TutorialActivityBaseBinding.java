/*
 * Stores the tutorial screen's views for a subclass that maps and casts them: the pager and its
 * dots indicator, the title, content and next texts, the ad containers and the shimmer frame.
 * Everything arrives through one constructor and is kept in final fields, so the parameter order
 * fixes which view each field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds the views of the tutorial screen. The two shimmer fields are child bindings.
 */
public abstract class TutorialActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imgOpenTut;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout lnAds;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds a nested binding rather than a View, so its views are reached through that binding's own
   * fields, such as rootLayout and shimmerAdsButton.
   */
  @NonNull
  public final ShimmerAds150dpBinding shimmerAds150Item;

  /**
   * Typed as CardShimmerAdsBaseBinding, the same type that FragmentUsingBindingImpl casts its
   * second shimmer include to.
   */
  @NonNull
  public final CardShimmerAdsBaseBinding cardShimmerAds;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  @NonNull
  public final TextView tvContent;

  /**
   * tvNext, tvNext2 and tvTitle are all GradientTextView, so their constructor arguments can be
   * swapped without a compile error.
   */
  @NonNull
  public final GradientTextView tvNext;

  @NonNull
  public final GradientTextView tvNext2;

  @NonNull
  public final GradientTextView tvTitle;

  @NonNull
  public final ViewPager2 vpTutorial;

  /**
   * Takes fifteen views in the field order above; three LinearLayout parameters sit next to each
   * other, so a misordered call still compiles.
   */
  protected TutorialActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator dotsIndicator,
      ImageView imgOpenTut,
      LinearLayout linearLayout3,
      LinearLayout llIndicator,
      LinearLayout lnAds,
      RelativeLayout rlAds,
      ConstraintLayout rootLayout,
      ShimmerAds150dpBinding shimmerAds150Item,
      CardShimmerAdsBaseBinding cardShimmerAds,
      ShimmerFrameLayout shimmerFrame,
      TextView tvContent,
      GradientTextView tvNext,
      GradientTextView tvNext2,
      GradientTextView tvTitle,
      ViewPager2 vpTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.imgOpenTut = imgOpenTut;
    this.linearLayout3 = linearLayout3;
    this.llIndicator = llIndicator;
    this.lnAds = lnAds;
    this.rlAds = rlAds;
    this.rootLayout = rootLayout;
    this.shimmerAds150Item = shimmerAds150Item;
    this.cardShimmerAds = cardShimmerAds;
    this.shimmerFrame = shimmerFrame;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvNext2 = tvNext2;
    this.tvTitle = tvTitle;
    this.vpTutorial = vpTutorial;
  }
}
