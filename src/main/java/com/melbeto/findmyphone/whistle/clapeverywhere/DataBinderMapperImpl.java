/*
 * Turns an inflated root view and its layout resource id into the matching data binding object for
 * 42 layouts of this module. A call first translates the R.layout id through the static sparse
 * lookup into a small local constant. It then checks the root view's tag and switches on that
 * constant to construct one binding class, throwing when the tag is absent or does not match. The
 * lookup is filled once in the static initializer and only read afterwards. collectDependencies
 * hands back the androidx base adapters mapper, and the array overload screens its input the same
 * way as the single-view one.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivitySplashBinding;
import app.databinding.AdsCardBinding;
import app.databinding.AdsCardBindingImpl;
import app.databinding.FragmentLanguageBindingImpl;
import app.databinding.ViewFindByPhoneCustomBindingImpl;
import app.databinding.CardShimmerAdsBinding;
import app.databinding.DialogEditNameBinding;
import app.databinding.DialogExitAppBinding;
import databinding.DialogWatchVideoBinding;
import app.databinding.DialogActiveBindingImpl;
import app.databinding.DialogPermissionBindingImpl;
import app.databinding.FragmentFlashBindingImpl;
import databinding.FragmentEditThemeBinding;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.FragmentPermissionBinding;
import app.databinding.FragmentSettingsBindingImpl;
import app.databinding.FragmentUsingBindingImpl;
import app.databinding.HeaderBindingImpl;
import app.databinding.ItemCheckBindingImpl;
import databinding.ItemShimmerAds130dpBinding;
import app.databinding.ItemShimmerAds300dpBindingImpl;
import app.databinding.ItemSoundBindingImpl;
import databinding.LayoutToolbarNewBinding;
import app.databinding.LoadingAdBinding;
import app.databinding.LoadingDownloadBindingImpl;
import app.databinding.NativeAdsCardBinding;
import app.databinding.ViewFindByPhoneBindingImpl;
import app.databinding.DialogFixClapBindingImpl;
import app.databinding.PremiumBindingImpl;
import app.databinding.PremiumDialogBindingImpl;
import app.databinding.PictureBindingImpl;
import app.databinding.DialogBecomeVipBindingImpl;
import app.databinding.RateDialogBindingImpl;
import app.databinding.ShimmerAdsButtonBinding;
import app.databinding.ItemShimmerAds200dpBottomBindingImpl;
import app.databinding.ShimmerAdsCardBindingImpl;
import app.databinding.FragmentSoundBindingImpl;
import app.databinding.ThemeItemBinding;
import app.databinding.ThemeListBinding;
import app.databinding.TutorialActivityBinding;
import app.databinding.UpdateDialogBindingImpl;
import app.databinding.VibrateBindingImpl;

/**
 * Maps this module's layout resource ids to the binding class created for an inflated root view.
 * Each layout appears in three places: a constant below, an entry in the static lookup, and a case
 * in the switch in getDataBinder. Adding or removing a layout means keeping all three in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 42 without gaps. They must stay positive and distinct, because both
   * getDataBinder overloads read 0 from the lookup as "not a layout of this class". A duplicate
   * value would send two layouts into the same switch case.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 2;

  private static final int LAYOUT_DIALOGACTIVE = 3;

  private static final int LAYOUT_DIALOGBECOMEVIP = 4;

  private static final int LAYOUT_DIALOGDOWNLOAD = 5;

  private static final int LAYOUT_DIALOGEDIT = 6;

  private static final int LAYOUT_DIALOGEXITAPP = 7;

  private static final int LAYOUT_DIALOGFIXCLAP = 8;

  private static final int LAYOUT_DIALOGLOADINGAD = 9;

  private static final int LAYOUT_DIALOGPERMISSION = 10;

  private static final int LAYOUT_DIALOGPREMIUM = 11;

  private static final int LAYOUT_DIALOGRATEAPP = 12;

  private static final int LAYOUT_DIALOGUPDATEAPP = 13;

  private static final int LAYOUT_DIALOGWATCHVIDEO = 14;

  private static final int LAYOUT_FRAGMENTEDITTHEME = 15;

  private static final int LAYOUT_FRAGMENTFLASH = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 18;

  private static final int LAYOUT_FRAGMENTPERMISSION = 19;

  private static final int LAYOUT_FRAGMENTSETTING = 20;

  private static final int LAYOUT_FRAGMENTSOUND = 21;

  private static final int LAYOUT_FRAGMENTTHEME = 22;

  private static final int LAYOUT_FRAGMENTUSING = 23;

  private static final int LAYOUT_FRAGMENTVIBRATE = 24;

  private static final int LAYOUT_FRAGMENTVIP = 25;

  /**
   * The nine shimmer-ads ids from 26 to 34 differ only by a size or position suffix in the layout
   * name, yet their cases build nine different binding classes, such as AdsCardBindingImpl for
   * 100dp and CardShimmerAdsBinding for 200dp, so neighbouring numbers say nothing about related
   * bindings.
   */
  private static final int LAYOUT_ITEMSHIMMERADS100DP = 26;

  private static final int LAYOUT_ITEMSHIMMERADS130DP = 27;

  private static final int LAYOUT_ITEMSHIMMERADS150DP = 28;

  private static final int LAYOUT_ITEMSHIMMERADS200DP = 29;

  private static final int LAYOUT_ITEMSHIMMERADS200DPBOTTOM = 30;

  private static final int LAYOUT_ITEMSHIMMERADS250DP = 31;

  private static final int LAYOUT_ITEMSHIMMERADS250DPBOTTOM = 32;

  private static final int LAYOUT_ITEMSHIMMERADS300DP = 33;

  private static final int LAYOUT_ITEMSHIMMERADS300DPTOP = 34;

  private static final int LAYOUT_ITEMVIEWTHEME = 35;

  private static final int LAYOUT_ITEMVIEWTYPECHECKBOX = 36;

  private static final int LAYOUT_ITEMVIEWTYPESELECT = 37;

  private static final int LAYOUT_ITEMVIEWPAGER = 38;

  private static final int LAYOUT_LAYOUTTOOLBAR = 39;

  private static final int LAYOUT_LAYOUTTOOLBARNEW = 40;

  private static final int LAYOUT_VIEWFINDBYPHONE = 41;

  private static final int LAYOUT_VIEWFINDBYPHONECUSTOM = 42;

  /**
   * Initial capacity 42 equals the number of puts in the static block, so the backing arrays are
   * sized once; a forty-third layout would still be stored, with the arrays grown on that put. A
   * get for a key that was never put returns 0, which is what the greater-than-zero checks in both
   * overloads rely on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Keys are the generated R.layout ids and values are the local constants. A layout missing
    // here is never matched, even if the switch in getDataBinder has a case for it. A layout
    // present here but without a case falls through the switch and gets null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // Put order has no effect on lookups because SparseIntArray keeps its keys sorted and finds
    // them by binary search. If two puts used the same R.layout key, the later one would replace
    // the earlier value and the earlier layout's case could no longer be selected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_active, LAYOUT_DIALOGACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_become_vip, LAYOUT_DIALOGBECOMEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download, LAYOUT_DIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit, LAYOUT_DIALOGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fix_clap, LAYOUT_DIALOGFIXCLAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_ad, LAYOUT_DIALOGLOADINGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium, LAYOUT_DIALOGPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_video, LAYOUT_DIALOGWATCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_theme, LAYOUT_FRAGMENTEDITTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash, LAYOUT_FRAGMENTFLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound, LAYOUT_FRAGMENTSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme, LAYOUT_FRAGMENTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_using, LAYOUT_FRAGMENTUSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vibrate, LAYOUT_FRAGMENTVIBRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_100dp, LAYOUT_ITEMSHIMMERADS100DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_130dp, LAYOUT_ITEMSHIMMERADS130DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_150dp, LAYOUT_ITEMSHIMMERADS150DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_200dp, LAYOUT_ITEMSHIMMERADS200DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_200dp_bottom, LAYOUT_ITEMSHIMMERADS200DPBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_250dp, LAYOUT_ITEMSHIMMERADS250DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_250dp_bottom, LAYOUT_ITEMSHIMMERADS250DPBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_300dp, LAYOUT_ITEMSHIMMERADS300DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_300dp_top, LAYOUT_ITEMSHIMMERADS300DPTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_theme, LAYOUT_ITEMVIEWTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_type_checkbox, LAYOUT_ITEMVIEWTYPECHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_type_select, LAYOUT_ITEMVIEWTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager, LAYOUT_ITEMVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_new, LAYOUT_LAYOUTTOOLBARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_by_phone, LAYOUT_VIEWFINDBYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_by_phone_custom, LAYOUT_VIEWFINDBYPHONECUSTOM);
  }

  /**
   * Builds a fresh one-element list on every call, with capacity 1 matching the single mapper
   * added. Returning the androidx base adapters mapper as a dependency lets the data binding
   * runtime consult it as well for ids this class answers with null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding for view when layoutId is one of the 42 R.layout keys in the lookup, and
   * null for any other id. For a known id the outcome depends only on the root view's tag: null
   * throws RuntimeException, a value not equal to the expected string throws
   * IllegalArgumentException, and the exact string yields a new binding built from component and
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the lookup, including 0 or a layout id of another module, comes back as 0
    // and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Example: layoutId R.layout.fragment_home looks up to 17 and selects LAYOUT_FRAGMENTHOME.
      // The tag must then be exactly "layout/fragment_home_0" to get a FragmentHomeBindingImpl;
      // any other tag throws.
      final Object tag = view.getTag();
      // Checked before the switch, so a view with no tag fails with one message for every layout;
      // without this check a null tag would reach a case and throw the IllegalArgumentException
      // with Received: null instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The binding class built in each case is fixed here and does not follow from the layout
      // name. For instance, fragment_vip yields PremiumBindingImpl while fragment_theme yields
      // ThemeListBinding. When changing which binding a layout gets, go by the case, not
      // by the names.
      switch(localizedLayoutId) {
        // Comparison calls equals on the string literal, so a tag of another type, such as an
        // Integer, never matches and ends in the throw below with the tag's string form in the
        // message. The tag is read once before the switch, so each case compares the same object.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new TutorialActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVE: {
          if ("layout/dialog_active_0".equals(tag)) {
            return new DialogActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_active is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBECOMEVIP: {
          if ("layout/dialog_become_vip_0".equals(tag)) {
            return new DialogBecomeVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_become_vip is invalid. Received: " + tag);
        }
        // Example: R.layout.dialog_download maps to 5, and a view tagged layout/dialog_download_0
        // yields LoadingDownloadBindingImpl rather than a class named after dialog_download.
        case  LAYOUT_DIALOGDOWNLOAD: {
          if ("layout/dialog_download_0".equals(tag)) {
            return new LoadingDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDIT: {
          if ("layout/dialog_edit_0".equals(tag)) {
            return new DialogEditNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITAPP: {
          if ("layout/dialog_exit_app_0".equals(tag)) {
            return new DialogExitAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIXCLAP: {
          if ("layout/dialog_fix_clap_0".equals(tag)) {
            return new DialogFixClapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fix_clap is invalid. Received: " + tag);
        }
        // Some cases construct a class with the Impl suffix and others, like LoadingAdBinding
        // here, one without it; the switch treats both alike because the return type is
        // ViewDataBinding and every class is built from the same component and view pair.
        case  LAYOUT_DIALOGLOADINGAD: {
          if ("layout/dialog_loading_ad_0".equals(tag)) {
            return new LoadingAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        // dialog_premium builds PremiumDialogBindingImpl while fragment_vip at 25 builds
        // PremiumBindingImpl; the names are close, so a change meant for one premium layout should
        // be checked against the constant in its case label.
        case  LAYOUT_DIALOGPREMIUM: {
          if ("layout/dialog_premium_0".equals(tag)) {
            return new PremiumDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEAPP: {
          if ("layout/dialog_rate_app_0".equals(tag)) {
            return new RateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEAPP: {
          if ("layout/dialog_update_app_0".equals(tag)) {
            return new UpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWATCHVIDEO: {
          if ("layout/dialog_watch_video_0".equals(tag)) {
            return new DialogWatchVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_watch_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITTHEME: {
          if ("layout/fragment_edit_theme_0".equals(tag)) {
            return new FragmentEditThemeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLASH: {
          if ("layout/fragment_flash_0".equals(tag)) {
            return new FragmentFlashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSION: {
          if ("layout/fragment_permission_0".equals(tag)) {
            return new FragmentPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUND: {
          if ("layout/fragment_sound_0".equals(tag)) {
            return new FragmentSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEME: {
          if ("layout/fragment_theme_0".equals(tag)) {
            return new ThemeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSING: {
          if ("layout/fragment_using_0".equals(tag)) {
            return new FragmentUsingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_using is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIBRATE: {
          if ("layout/fragment_vibrate_0".equals(tag)) {
            return new VibrateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vibrate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new PremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        // Example: a root tagged layout/item_shimmer_ads_100dp_0 gives AdsCardBindingImpl, while
        // item_shimmer_ads_300dp_top at 34 gives AdsCardBinding, a different class differing only
        // by the Impl suffix; both take the same arguments, so swapping the two constructors would
        // change the returned type without a compile error.
        case  LAYOUT_ITEMSHIMMERADS100DP: {
          if ("layout/item_shimmer_ads_100dp_0".equals(tag)) {
            return new AdsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_100dp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIMMERADS130DP: {
          if ("layout/item_shimmer_ads_130dp_0".equals(tag)) {
            return new ItemShimmerAds130dpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_130dp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIMMERADS150DP: {
          if ("layout/item_shimmer_ads_150dp_0".equals(tag)) {
            return new ShimmerAdsButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_150dp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIMMERADS200DP: {
          if ("layout/item_shimmer_ads_200dp_0".equals(tag)) {
            return new CardShimmerAdsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_200dp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIMMERADS200DPBOTTOM: {
          if ("layout/item_shimmer_ads_200dp_bottom_0".equals(tag)) {
            return new ItemShimmerAds200dpBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_200dp_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIMMERADS250DP: {
          if ("layout/item_shimmer_ads_250dp_0".equals(tag)) {
            return new ShimmerAdsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_250dp is invalid. Received: " + tag);
        }
        // The bottom variant builds NativeAdsCardBinding while plain 250dp builds
        // ShimmerAdsCardBindingImpl; across the 200dp, 250dp and 300dp sizes, no bottom or top
        // variant shares a binding class with its base size.
        case  LAYOUT_ITEMSHIMMERADS250DPBOTTOM: {
          if ("layout/item_shimmer_ads_250dp_bottom_0".equals(tag)) {
            return new NativeAdsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_250dp_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIMMERADS300DP: {
          if ("layout/item_shimmer_ads_300dp_0".equals(tag)) {
            return new ItemShimmerAds300dpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_300dp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIMMERADS300DPTOP: {
          if ("layout/item_shimmer_ads_300dp_top_0".equals(tag)) {
            return new AdsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_300dp_top is invalid. Received: " + tag);
        }
        // Pairs with fragment_theme at 22: the list layout builds ThemeListBinding and this item
        // layout builds ThemeItemBinding.
        case  LAYOUT_ITEMVIEWTHEME: {
          if ("layout/item_view_theme_0".equals(tag)) {
            return new ThemeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWTYPECHECKBOX: {
          if ("layout/item_view_type_checkbox_0".equals(tag)) {
            return new ItemCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_type_checkbox is invalid. Received: " + tag);
        }
        // item_view_type_checkbox at 36 builds ItemCheckBindingImpl and this select layout builds
        // ItemSoundBindingImpl, so the binding named for sound belongs here and not to
        // fragment_sound, which has its own FragmentSoundBindingImpl at 21.
        case  LAYOUT_ITEMVIEWTYPESELECT: {
          if ("layout/item_view_type_select_0".equals(tag)) {
            return new ItemSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_type_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGER: {
          if ("layout/item_viewpager_0".equals(tag)) {
            return new PictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager is invalid. Received: " + tag);
        }
        // layout_toolbar builds HeaderBindingImpl while layout_toolbar_new at 40 builds
        // LayoutToolbarNewBinding, so the two toolbars hand back different binding types.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARNEW: {
          if ("layout/layout_toolbar_new_0".equals(tag)) {
            return new LayoutToolbarNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_new is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFINDBYPHONE: {
          if ("layout/view_find_by_phone_0".equals(tag)) {
            return new ViewFindByPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_find_by_phone is invalid. Received: " + tag);
        }
        // Last of the 42 cases. Every case either returns or throws, so no case falls through into
        // a later one or out of the switch.
        case  LAYOUT_VIEWFINDBYPHONECUSTOM: {
          if ("layout/view_find_by_phone_custom_0".equals(tag)) {
            return new ViewFindByPhoneCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_find_by_phone_custom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0: every value from 1 to 42 has a case above and every
    // case returns or throws. A null result therefore means the layout id is not one this mapper
    // handles.
    return null;
  }

  /**
   * Overload for a layout whose root is given as an array of views. Example: a null array or a
   * zero-length one returns null at once; otherwise the id is looked up as in the single-view
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below, so a null or empty array returns null instead of throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on views[1] onward are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A missing tag on the first view of a known layout throws the same RuntimeException as
        // the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
