/*
 * Holds typed references to the views of a native ad layout: nine constraint-layout sections, two
 * linear layouts, five image views, four text views, a shimmer container, and the binding of an
 * included header layout. The protected constructor passes the binding component, root and
 * observed-field count to ViewDataBinding, then stores all twenty-two arguments in final fields in
 * parameter order. A caller must pass each view in its matching position. Many parameters share a
 * type, so swapping two ConstraintLayout, ImageView or TextView arguments still compiles but
 * stores the wrong view in a field.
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

public abstract class NativeAdsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGroupItem2101;

  @NonNull
  public final ConstraintLayout clItem2101Root;

  @NonNull
  public final ConstraintLayout clItem2102Root;

  @NonNull
  public final ConstraintLayout clItem2103Root;

  @NonNull
  public final ConstraintLayout clItem2104Root;

  @NonNull
  public final ConstraintLayout clItem2105Root;

  @NonNull
  public final ConstraintLayout clItem2107Root;

  @NonNull
  public final ConstraintLayout clItem2108Root;

  @NonNull
  public final ImageView ivFirstIcon;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final ConstraintLayout llItem2102;

  @NonNull
  public final LinearLayout llItem21034;

  /**
   * Container from the Facebook shimmer library, which draws a moving shimmer over its children
   * while the animation is started.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerAdv;

  /**
   * Despite the tv prefix, this field and the three after it are ImageView, not TextView, so text
   * methods are not available on them.
   */
  @NonNull
  public final ImageView tvStartFirst;

  @NonNull
  public final ImageView tvStartFour;

  @NonNull
  public final ImageView tvStartSecond;

  @NonNull
  public final ImageView tvStartThird;

  @NonNull
  public final TextView tvSubTitleA1;

  /**
   * Unlike the other fields, this is the binding object of an included layout rather than a View.
   * The views of that layout are reached through this object's own fields.
   */
  @NonNull
  public final HeaderBindingBase viewInsert;

  @NonNull
  public final TextView viewTextAds1;

  @NonNull
  public final TextView viewTextAds13;

  @NonNull
  public final TextView viewTextAds14;

  /**
   * The argument order here must match the order in which the subclass passes views. The
   * assignments below copy each one into the field of the same name without any null check,
   * despite the NonNull annotations.
   */
  protected NativeAdsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGroupItem2101, ConstraintLayout clItem2101Root,
      ConstraintLayout clItem2102Root, ConstraintLayout clItem2103Root,
      ConstraintLayout clItem2104Root, ConstraintLayout clItem2105Root,
      ConstraintLayout clItem2107Root, ConstraintLayout clItem2108Root, ImageView ivFirstIcon,
      LinearLayout linearLayout10, ConstraintLayout llItem2102, LinearLayout llItem21034,
      ShimmerFrameLayout shimmerAdv, ImageView tvStartFirst, ImageView tvStartFour,
      ImageView tvStartSecond, ImageView tvStartThird, TextView tvSubTitleA1,
      HeaderBindingBase viewInsert, TextView viewTextAds1, TextView viewTextAds13,
      TextView viewTextAds14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGroupItem2101 = clGroupItem2101;
    this.clItem2101Root = clItem2101Root;
    this.clItem2102Root = clItem2102Root;
    this.clItem2103Root = clItem2103Root;
    this.clItem2104Root = clItem2104Root;
    this.clItem2105Root = clItem2105Root;
    this.clItem2107Root = clItem2107Root;
    this.clItem2108Root = clItem2108Root;
    this.ivFirstIcon = ivFirstIcon;
    this.linearLayout10 = linearLayout10;
    this.llItem2102 = llItem2102;
    this.llItem21034 = llItem21034;
    this.shimmerAdv = shimmerAdv;
    this.tvStartFirst = tvStartFirst;
    this.tvStartFour = tvStartFour;
    this.tvStartSecond = tvStartSecond;
    this.tvStartThird = tvStartThird;
    this.tvSubTitleA1 = tvSubTitleA1;
    this.viewInsert = viewInsert;
    this.viewTextAds1 = viewTextAds1;
    this.viewTextAds13 = viewTextAds13;
    this.viewTextAds14 = viewTextAds14;
  }

}
