/*
 * Declares the typed view references for the settings screen, so callers reach its rows, icons and
 * title through fields instead of looking views up. The protected constructor assigns each field
 * once; FragmentSettingsBindingImpl extracts the views from its mapped array and passes them up in
 * the parameter order declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the settings screen; the toolbar field is a child binding.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnRemoveIap;

  @NonNull
  public final LinearLayout btnSettingRate;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgSettingGuide;

  @NonNull
  public final ImageView imgSettingLang;

  @NonNull
  public final ImageView imgSettingPolicy;

  @NonNull
  public final ImageView imgSettingRate;

  @NonNull
  public final ImageView imgSettingShare;

  @NonNull
  public final ImageView layoutTitle;

  @NonNull
  public final LinearLayout settingGuideLayout;

  @NonNull
  public final LinearLayout settingLangLayout;

  @NonNull
  public final LinearLayout settingPolicyLayout;

  @NonNull
  public final LinearLayout settingShareLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as the toolbar's binding class rather than a view, so the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final HeaderBindingBase toolbar;

  @NonNull
  public final ConstraintLayout tryNowLayout;

  /**
   * Parameters follow the field names in alphabetical order, not slot order:
   * FragmentSettingsBindingImpl passes slot 6 (btnRemoveIap) first and slot 3 (tryNowLayout) last,
   * so any reordering here must be mirrored there.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnRemoveIap,
      LinearLayout btnSettingRate,
      ImageView imgDown,
      ImageView imgPremium,
      ImageView imgSettingGuide,
      ImageView imgSettingLang,
      ImageView imgSettingPolicy,
      ImageView imgSettingRate,
      ImageView imgSettingShare,
      ImageView layoutTitle,
      LinearLayout settingGuideLayout,
      LinearLayout settingLangLayout,
      LinearLayout settingPolicyLayout,
      LinearLayout settingShareLayout,
      TextView titleText,
      HeaderBindingBase toolbar,
      ConstraintLayout tryNowLayout) {
    // _localFieldCount sizes the base class's observer table; FragmentSettingsBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveIap = btnRemoveIap;
    this.btnSettingRate = btnSettingRate;
    this.imgDown = imgDown;
    this.imgPremium = imgPremium;
    this.imgSettingGuide = imgSettingGuide;
    this.imgSettingLang = imgSettingLang;
    this.imgSettingPolicy = imgSettingPolicy;
    this.imgSettingRate = imgSettingRate;
    this.imgSettingShare = imgSettingShare;
    this.layoutTitle = layoutTitle;
    this.settingGuideLayout = settingGuideLayout;
    this.settingLangLayout = settingLangLayout;
    this.settingPolicyLayout = settingPolicyLayout;
    this.settingShareLayout = settingShareLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tryNowLayout = tryNowLayout;
  }
}
