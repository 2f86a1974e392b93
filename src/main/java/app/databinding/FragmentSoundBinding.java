/*
 * Declares typed references to the sound screen's views: two Slider controls with TextView labels,
 * a Switch, a RecyclerView, a ShimmerFrameLayout and several containers, plus three nested
 * bindings for included layouts. FragmentSoundBindingImpl supplies every field through the
 * protected constructor, each read from a fixed slot of its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.slider.Slider;

/**
 * Holds the views of the sound screen (its subclass is FragmentSoundBindingImpl); the included
 * fields are child bindings.
 */
public abstract class FragmentSoundBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAdjustSound;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ImageView imgBannerSound;

  @NonNull
  public final ConstraintLayout llNative;

  @NonNull
  public final LinearLayout lnAds;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final Slider sbSoundLength;

  @NonNull
  public final Slider sbVolume;

  /**
   * The 150dp include's binding, taken from slot 3; includedCardBinding below is the 200dp one
   * from slot 4.
   */
  @NonNull
  public final ItemShimmerAds150dpBinding includedItemBinding;

  @NonNull
  public final ItemShimmerAds200dpBinding includedCardBinding;

  @NonNull
  public final ShimmerFrameLayout shimmerExitDialog;

  /**
   * Filled from the view with id swSound, not from an id named after this field.
   */
  @NonNull
  public final Switch switchSetting;

  @NonNull
  public final LayoutToolbarNewBinding includedToolbarBinding;

  @NonNull
  public final TextView tvSoundLength;

  @NonNull
  public final TextView tvVolume;

  /**
   * Parameter order is fixed: FragmentSoundBindingImpl passes its slots by position, e.g. slot 7
   * first as clAdjustSound and slot 0, the outer view, second as secondLayout.
   */
  protected FragmentSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAdjustSound,
      ConstraintLayout secondLayout,
      ImageView imgBannerSound,
      ConstraintLayout llNative,
      LinearLayout lnAds,
      RecyclerView rvSound,
      Slider sbSoundLength,
      Slider sbVolume,
      ItemShimmerAds150dpBinding includedItemBinding,
      ItemShimmerAds200dpBinding includedCardBinding,
      ShimmerFrameLayout shimmerExitDialog,
      Switch switchSetting,
      LayoutToolbarNewBinding includedToolbarBinding,
      TextView tvSoundLength,
      TextView tvVolume) {
    // FragmentSoundBindingImpl passes 3 here, one observer slot for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdjustSound = clAdjustSound;
    this.secondLayout = secondLayout;
    this.imgBannerSound = imgBannerSound;
    this.llNative = llNative;
    this.lnAds = lnAds;
    this.rvSound = rvSound;
    this.sbSoundLength = sbSoundLength;
    this.sbVolume = sbVolume;
    this.includedItemBinding = includedItemBinding;
    this.includedCardBinding = includedCardBinding;
    this.shimmerExitDialog = shimmerExitDialog;
    this.switchSetting = switchSetting;
    this.includedToolbarBinding = includedToolbarBinding;
    this.tvSoundLength = tvSoundLength;
    this.tvVolume = tvVolume;
  }
}
