/*
 * Abstract binding base for a 37-view screen. It forwards the component, root and field count to
 * ViewDataBinding, then stores each view it receives in a public final field of the matching type.
 * The constructor parameters are alphabetical by field name, not grouped by type, and the subclass
 * must pass the views in exactly that order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumBindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnRemoveSubs;

  @NonNull
  public final ConstraintLayout clLifetime;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final ConstraintLayout clYear;

  /**
   * This is the only CardView. The subclass cast throws ClassCastException if the view mapped to
   * it is not a CardView.
   */
  @NonNull
  public final CardView cvVip;

  /**
   * frameOne and frameTwo are ImageViews like the img fields, and they sit between cvVip and
   * imgBanner in parameter order.
   */
  @NonNull
  public final ImageView frameOne;

  @NonNull
  public final ImageView frameTwo;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgRemoveAds;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ImageView imgVibrate;

  /**
   * itemPremium is a fourth ConstraintLayout. It comes after the img fields in the constructor
   * because parameters are alphabetical.
   */
  @NonNull
  public final ConstraintLayout itemPremium;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Eighteen TextViews follow, from tvBasic to tvYearly. They all share one type, so the compiler
   * cannot catch two of them passed in swapped positions.
   */
  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvContentLifeTime;

  @NonNull
  public final TextView tvContentMonth;

  @NonNull
  public final TextView tvContentYear;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvLifeTime;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvNoAds;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPriceLifeTime;

  @NonNull
  public final TextView tvPriceMonth;

  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvTitleVip;

  @NonNull
  public final TextView tvTryNow;

  @NonNull
  public final TextView tvVibrate;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearly;

  /**
   * These three fields are typed as plain View, so any widget class under their ids passes the
   * subclass cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineLifetime;

  @NonNull
  public final View viewLineYear;

  /**
   * PremiumBindingImpl's private constructor must match this parameter order argument by argument:
   * two Buttons, three ConstraintLayouts, a CardView, eight ImageViews, a ConstraintLayout, a
   * LinearLayout, eighteen TextViews and three Views.
   */
  protected PremiumBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRemove, Button btnRemoveSubs, ConstraintLayout clLifetime, ConstraintLayout clMonth,
      ConstraintLayout clYear, CardView cvVip, ImageView frameOne, ImageView frameTwo,
      ImageView imgBanner, ImageView imgClose, ImageView imgFlash, ImageView imgRemoveAds,
      ImageView imgSound, ImageView imgVibrate, ConstraintLayout itemPremium, LinearLayout llClose,
      TextView tvBasic, TextView tvContentLifeTime, TextView tvContentMonth, TextView tvContentYear,
      TextView tvFlash, TextView tvLifeTime, TextView tvMonthly, TextView tvNoAds, TextView tvPlus,
      TextView tvPriceLifeTime, TextView tvPriceMonth, TextView tvPriceYearly, TextView tvSound,
      TextView tvTitleVip, TextView tvTryNow, TextView tvVibrate, TextView tvYear,
      TextView tvYearly, View viewLine, View viewLineLifetime, View viewLineYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.btnRemoveSubs = btnRemoveSubs;
    this.clLifetime = clLifetime;
    this.clMonth = clMonth;
    this.clYear = clYear;
    this.cvVip = cvVip;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.imgBanner = imgBanner;
    this.imgClose = imgClose;
    this.imgFlash = imgFlash;
    this.imgRemoveAds = imgRemoveAds;
    this.imgSound = imgSound;
    this.imgVibrate = imgVibrate;
    this.itemPremium = itemPremium;
    this.llClose = llClose;
    this.tvBasic = tvBasic;
    this.tvContentLifeTime = tvContentLifeTime;
    this.tvContentMonth = tvContentMonth;
    this.tvContentYear = tvContentYear;
    this.tvFlash = tvFlash;
    this.tvLifeTime = tvLifeTime;
    this.tvMonthly = tvMonthly;
    this.tvNoAds = tvNoAds;
    this.tvPlus = tvPlus;
    this.tvPriceLifeTime = tvPriceLifeTime;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPriceYearly = tvPriceYearly;
    this.tvSound = tvSound;
    this.tvTitleVip = tvTitleVip;
    this.tvTryNow = tvTryNow;
    this.tvVibrate = tvVibrate;
    this.tvYear = tvYear;
    this.tvYearly = tvYearly;
    this.viewLine = viewLine;
    this.viewLineLifetime = viewLineLifetime;
    this.viewLineYear = viewLineYear;
  }
}
