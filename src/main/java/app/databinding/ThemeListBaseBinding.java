/*
 * Abstract holder for a theme list screen: two icon and RecyclerView pairs, an ad area with a
 * ShimmerFrameLayout, and the bindings of three included layouts. Every reference is set once in
 * the constructor and exposed as public final, so callers reach both plain views and the nested
 * bindings' views through one object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ThemeListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIconDefault;

  @NonNull
  public final ImageView imgIconImcoming;

  @NonNull
  public final ConstraintLayout llNative;

  @NonNull
  public final LinearLayout lnAds;

  @NonNull
  public final RecyclerView rvThemeDefault;

  @NonNull
  public final RecyclerView rvThemeImcoming;

  /**
   * These are nested bindings rather than views; the subclass registers them as contained bindings
   * and forwards invalidation and execution to them.
   */
  @NonNull
  public final ItemShimmerAds150dpBinding includeShimmerAds150;

  @NonNull
  public final ItemShimmerAds200dpBinding includeShimmerAds200;

  @NonNull
  public final ShimmerFrameLayout shimmerAds;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  /**
   * The parameter order must match the casts in the subclass. Swapping two arguments of the same
   * type, such as the RecyclerViews, would still compile but would bind the wrong view.
   */
  protected ThemeListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIconDefault, ImageView imgIconImcoming, ConstraintLayout llNative,
      LinearLayout lnAds, RecyclerView rvThemeDefault, RecyclerView rvThemeImcoming,
      ItemShimmerAds150dpBinding includeShimmerAds150,
      ItemShimmerAds200dpBinding includeShimmerAds200, ShimmerFrameLayout shimmerAds,
      LayoutToolbarBinding includeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIconDefault = imgIconDefault;
    this.imgIconImcoming = imgIconImcoming;
    this.llNative = llNative;
    this.lnAds = lnAds;
    this.rvThemeDefault = rvThemeDefault;
    this.rvThemeImcoming = rvThemeImcoming;
    this.includeShimmerAds150 = includeShimmerAds150;
    this.includeShimmerAds200 = includeShimmerAds200;
    this.shimmerAds = shimmerAds;
    this.includeToolbar = includeToolbar;
  }
}
