/*
 * Builds the settings screen: a toolbar title, a banner, and rows for rating, sharing, language,
 * the developer page and the privacy policy. setupViews decides whether the rate button is visible
 * from the IS_SHOW_API_RATE preference. setupData wires each row to its handler. Both rating paths
 * open RateAppDialog, whose callback calls requestAppRating. The rewarded ad is released once the
 * view is ready, and the back button pops the fragment directly, with no ad.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.view.MotionEvent
import android.view.View
import app.common.AppHelper
import utils.Prefs as PrefsHelper
import utils.AppUtils
import utils.setTouchListener
import listener.DialogTouchListener
import app.databinding.FragmentSettingsBinding
import app.dialog.RateAppDialog
import views.ViewVisibilityHelper
import views.ViewVisibilityHelper.resize as resizeView
import views.ViewVisibilityHelper.resize as resizeViewByRatio
import app.vibrate.SoundPlayerHelper
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseFragment
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.MainActivity

class SettingFragment : BaseFragment<FragmentSettingsBinding>() {

    override fun getLayoutId(): Int =
        R.layout.fragment_setting

    override fun setupViews() {
        binding.toolbar.nameText.text =
            getString(R.string.setting)

        // The remove-purchase button is hidden every time this screen is built.
        ViewVisibilityHelper.hide(binding.btnRemoveIap)

        AppUtils.loadImage(mContext, binding.layoutTitle, R.drawable.ic_banner_setting)
        binding.titleText.isSelected = true

        // The default is true, so the rate button shows when the key has never been written.
        if (PrefsHelper.getBoolean("IS_SHOW_API_RATE", true)) {
            ViewVisibilityHelper.show(binding.btnSettingRate)
        } else {
            ViewVisibilityHelper.hide(binding.btnSettingRate)
        }
    }

    override fun setupDeferred() {
    }

    override fun setupData() {
        binding.toolbar.llBack.setOnClickListener { onBackClick(it) }
        // This path shows the rating dialog only when isClickAllowed() passes and the same preference is
        // true. The rate button below checks neither.
        setTouchListener(binding.tryNowLayout, object : DialogTouchListener {
            // The view is force-unwrapped, so a null view would throw a NullPointerException here.
            override fun onTouch(view: View?, event: MotionEvent) = onRatingTouch(view!!, event)
        })
        binding.btnSettingRate.setOnClickListener { onRateClick(it) }
        binding.settingShareLayout.setOnClickListener { onShareClick(it) }

        binding.settingLangLayout.setOnClickListener { onLanguageClick(it) }
        binding.settingGuideLayout.setOnClickListener { onMoreAppsClick(it) }
        binding.settingPolicyLayout.setOnClickListener { onPrivacyClick(it) }
    }

    override fun setupListeners() {
        resizeView(binding.imgPremium, 64)
        resizeView(binding.toolbar.imgBack, 64)
        resizeViewByRatio(binding.layoutTitle, 1000, 432)
        resizeView(binding.imgSettingRate, 64)
        resizeView(binding.imgSettingShare, 64)
        resizeView(binding.imgSettingGuide, 64)
        resizeView(binding.imgSettingLang, 64)
        resizeView(binding.imgSettingPolicy, 64)
        resizeView(binding.imgDown, 64)
    }

    private fun onLanguageClick(view: View) {
        // Opens the language screen with the argument true, but only through
        // navigateToDirectionsIfAt with this fragment's id.
        navigateToDirectionsIfAt(
            R.id.settingFragment,
            SettingFragmentDirections.actionToLanguageFragment(true)
        )
    }

    private fun onMoreAppsClick(view: View) {
        AppHelper.openDeveloperPage(mContext as MainActivity, "Example Developer")
    }

    private fun onPrivacyClick(view: View) {
        AppHelper.openUrl(mContext as MainActivity, "https://privacy.example/privacy_policy.html")
    }

    private fun onBackClick(view: View) {
        goBack()
    }

    /**
     * The event is never read, so the touch action is not checked; only isClickAllowed() limits
     * how often the dialog opens.
     */
    private fun onRatingTouch(view: View, event: MotionEvent) {
        if (!SoundPlayerHelper.isClickAllowed())
            return

        if (PrefsHelper.getBoolean("IS_SHOW_API_RATE", true)) {
            RateAppDialog(mContext as MainActivity) {
                requestAppRating()
            }.show()
        }
    }

    private fun onRateClick(view: View) {
        RateAppDialog(mContext as MainActivity) {
            requestAppRating()
        }.show()
    }

    private fun onShareClick(view: View) {
        // The share text pairs the join_with_us string with a store listing link built from the
        // app's package name.
        val activity = mContext as MainActivity
        AppHelper.shareApp(
            activity,
            activity.getString(R.string.join_with_us),
            "https://play.google.com/store/apps/details?id=" + activity.packageName
        )
    }

    override fun onViewReady(view: View) {
        // Releases the rewarded ad as soon as this screen's view is ready.
        releaseRewardedAd()
    }

    /**
     * Public so callers outside the fragment can pop it. Unlike PermissionFragment's back path, no
     * interstitial ad is shown first.
     */
    fun goBack() {
        onBackFragment()
    }
}
