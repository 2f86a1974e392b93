/*
 * Declares the home screen's typed view holder: one final field for each view of the layout, plus
 * the child binding for the viewCustom view. A subclass finds the views, casts them and calls the
 * protected constructor, which stores each argument exactly once. After that the fields are
 * read-only references that callers use to reach views directly. The class adds no behaviour of
 * its own, so dirty tracking, tag clearing and binding execution all live in the subclass.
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

import com.airbnb.lottie.LottieAnimationView;
import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds one final reference per view of the home screen. A subclass maps the inflated views
 * and passes them in, so nothing here looks views up or checks their types.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

  /**
   * The seven ConstraintLayout fields up to vibrateLayout are filled, in declaration order, from
   * slots 24, 25, 21, 38, 37, 44 and 31. For example, flashAndVibrateLayout comes from slot 24 and
   * soundLayout from slot 38.
   */
  @NonNull
  public final ConstraintLayout flashAndVibrateLayout;

  @NonNull
  public final ConstraintLayout flashlightLayout;

  @NonNull
  public final ConstraintLayout howToUseLayout;

  @NonNull
  public final ConstraintLayout soundLayout;

  @NonNull
  public final ConstraintLayout soundAndThemeLayout;

  @NonNull
  public final ConstraintLayout themeLayout;

  @NonNull
  public final ConstraintLayout vibrateLayout;

  /**
   * This is the layout's root view. FragmentHomeBindingImpl fills it from slot 0 of the mapped views
   * and then clears its tag.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Every field from here to vipImage is an ImageView, so the type check cannot tell them apart.
   * Only the slot order ties each field to its view: 22, 16, 15, 26, 39, 45, 32, 30, 43, 49, 36,
   * 50, 27, 11, 23, 7, 54, 51, 9, 40, 46, 33, 13.
   */
  @NonNull
  public final ImageView bannerHowToUseImage;

  /**
   * bellImage comes from slot 16 and bellBackgroundImage from slot 15. The background image is
   * earlier in slot order but later in field order.
   */
  @NonNull
  public final ImageView bellImage;

  @NonNull
  public final ImageView bellBackgroundImage;

  @NonNull
  public final ImageView flashBackgroundImage;

  @NonNull
  public final ImageView soundBackgroundImage;

  @NonNull
  public final ImageView themeBackgroundImage;

  @NonNull
  public final ImageView vibrateBackgroundImage;

  @NonNull
  public final ImageView expandFlashImage;

  @NonNull
  public final ImageView expandSoundImage;

  @NonNull
  public final ImageView expandThemeImage;

  @NonNull
  public final ImageView expandVibrateImage;

  @NonNull
  public final ImageView fixBugImage;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final ImageView howImage;

  @NonNull
  public final ImageView howToUseImage;

  @NonNull
  public final ImageView logoTextImage;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final ImageView rateImage;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final ImageView soundImage;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final ImageView vibrateImage;

  @NonNull
  public final ImageView vipImage;

  /**
   * howLayout comes from slot 10. It is the only LinearLayout before the two ConstraintLayout
   * native fields, so a shift here would also surface as a cast failure rather than a silent swap.
   */
  @NonNull
  public final LinearLayout howLayout;

  /**
   * It is typed ConstraintLayout to match the cast FragmentHomeBindingImpl applies to slot 55. If only
   * one of the two is changed, inflation fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout nativeLayout;

  /**
   * nativeLayout1 comes from slot 18. Like nativeLayout, it must stay a ConstraintLayout to match
   * its cast.
   */
  @NonNull
  public final ConstraintLayout nativeLayout1;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * adsLayout comes from slot 57, the highest slot in the table. adsLayout1 comes from slot 20.
   */
  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final LinearLayout adsLayout1;

  /**
   * This field comes from slot 14 and is cast to LottieAnimationView, so the view at that id must
   * be that class or a subclass of it.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ShimmerFrameLayout exitDialogShimmer;

  @NonNull
  public final ShimmerFrameLayout exitDialogShimmer1;

  /**
   * The four Switch fields come from slots 29, 42, 48 and 35, in the order flash, sound, theme,
   * vibrate. In the id table the order is different: flash 29, vibrate 35, sound 42, theme 48.
   */
  @NonNull
  public final Switch flashSwitch;

  @NonNull
  public final Switch soundSwitch;

  @NonNull
  public final Switch themeSwitch;

  @NonNull
  public final Switch vibrateSwitch;

  /**
   * FragmentHomeBindingImpl looks up this view with an id from a dependency's R class rather than
   * the app's.
   */
  @NonNull
  public final TextView textView;

  /**
   * This field comes from slot 17 and is typed GradientTextView, so a plain TextView at that id
   * would fail the cast during construction.
   */
  @NonNull
  public final GradientTextView clickText;

  /**
   * rateAppText comes from slot 53 and rateUsText from slot 52. The parameter tvRateApp comes
   * before tvRateUs, so their slots run in reverse of parameter order.
   */
  @NonNull
  public final TextView rateAppText;

  @NonNull
  public final TextView rateUsText;

  @NonNull
  public final TextView soundText;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final TextView vibrateText;

  /**
   * This can be null despite the annotation. FragmentHomeBindingImpl passes null here when no view
   * was mapped to the viewCustom slot.
   */
  @NonNull
  public final ViewCustomBinding viewCustomBinding;

  /**
   * Arguments are matched by position, not by name, and some parameter names differ from the
   * fields they fill (imgBell fills bellImage). The compiler only checks types. Reordering these
   * parameters without reordering the subclass's argument list can silently swap two views of the
   * same type.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFlashAndVibrate, ConstraintLayout clFlashlight, ConstraintLayout clHowToUse,
      ConstraintLayout clSound, ConstraintLayout clSoundAndTheme, ConstraintLayout clTheme,
      ConstraintLayout clVibrate, ConstraintLayout rootLayout, ImageView imgBannerHowToUse, ImageView imgBell,
      ImageView imgBgBell, ImageView imgBgFlash, ImageView imgBgSound, ImageView imgBgTheme,
      ImageView imgBgVibrate, ImageView imgExpandFlash, ImageView imgExpandSound, ImageView imgExpandTheme,
      ImageView imgExpandVibrate, ImageView imgFixBug, ImageView imgFlash, ImageView imgHow,
      ImageView imgHowToUse, ImageView imgLogoText, ImageView imgPremium, ImageView imgRate,
      ImageView imgSetting, ImageView imgSound, ImageView imgTheme, ImageView imgVibrate, ImageView imgVip,
      LinearLayout llHow, ConstraintLayout llNative, ConstraintLayout llNative1, LinearLayout llSetting,
      LinearLayout llVip, LinearLayout lnAds, LinearLayout lnAds1, LottieAnimationView lottieAnimationView,
      ShimmerFrameLayout shimmerExitDialog, ShimmerFrameLayout shimmerExitDialog1, Switch swFlash,
      Switch swSound, Switch swTheme, Switch swVibrate, TextView textView, GradientTextView tvClick,
      TextView tvRateApp, TextView tvRateUs, TextView tvSound, TextView tvTheme, TextView tvVibrate,
      ViewCustomBinding viewCustomView) {
    // The parent constructor must run before the fields are set. The local field count of 0 means
    // no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once, so an instance never switches to another view tree.
    this.flashAndVibrateLayout = clFlashAndVibrate;
    this.flashlightLayout = clFlashlight;
    this.howToUseLayout = clHowToUse;
    this.soundLayout = clSound;
    this.soundAndThemeLayout = clSoundAndTheme;
    this.themeLayout = clTheme;
    this.vibrateLayout = clVibrate;
    // rootLayout keeps the same name for parameter and field. The subclass passes slot 0 here, the
    // view the binding was created on.
    this.rootLayout = rootLayout;
    this.bannerHowToUseImage = imgBannerHowToUse;
    // imgBell goes into bellImage and imgBgBell into bellBackgroundImage. Swapping these two lines
    // still compiles but shows each image in the other's place.
    this.bellImage = imgBell;
    this.bellBackgroundImage = imgBgBell;
    this.flashBackgroundImage = imgBgFlash;
    this.soundBackgroundImage = imgBgSound;
    this.themeBackgroundImage = imgBgTheme;
    this.vibrateBackgroundImage = imgBgVibrate;
    this.expandFlashImage = imgExpandFlash;
    this.expandSoundImage = imgExpandSound;
    this.expandThemeImage = imgExpandTheme;
    this.expandVibrateImage = imgExpandVibrate;
    this.fixBugImage = imgFixBug;
    this.flashImage = imgFlash;
    this.howImage = imgHow;
    this.howToUseImage = imgHowToUse;
    this.logoTextImage = imgLogoText;
    this.premiumImage = imgPremium;
    this.rateImage = imgRate;
    this.settingImage = imgSetting;
    this.soundImage = imgSound;
    this.themeImage = imgTheme;
    this.vibrateImage = imgVibrate;
    this.vipImage = imgVip;
    this.howLayout = llHow;
    // Both native fields take ConstraintLayout parameters even though the parameters are named ll.
    // The subclass's casts of slots 55 and 18 must keep that type.
    this.nativeLayout = llNative;
    this.nativeLayout1 = llNative1;
    this.settingLayout = llSetting;
    this.vipLayout = llVip;
    this.adsLayout = lnAds;
    this.adsLayout1 = lnAds1;
    this.lottieAnimation = lottieAnimationView;
    this.exitDialogShimmer = shimmerExitDialog;
    this.exitDialogShimmer1 = shimmerExitDialog1;
    this.flashSwitch = swFlash;
    this.soundSwitch = swSound;
    this.themeSwitch = swTheme;
    this.vibrateSwitch = swVibrate;
    this.textView = textView;
    // tvClick is the only GradientTextView parameter, so a misplaced argument here fails to
    // compile rather than wiring the wrong view.
    this.clickText = tvClick;
    this.rateAppText = tvRateApp;
    this.rateUsText = tvRateUs;
    this.soundText = tvSound;
    this.themeText = tvTheme;
    this.vibrateText = tvVibrate;
    this.viewCustomBinding = viewCustomView;
  }
}
