package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.view.MotionEvent
import android.view.View
import app.common.AppHelper
import app.common.PrefsHelper
import app.databinding.FragmentSettingsBinding
import app.dialog.RateAppDialog
import app.util.ViewVisibilityHelper
import app.vibrate.SoundPlayerHelper
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseFragment
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.MainActivity

class SettingFragment : BaseFragment<FragmentSettingsBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_setting

    override fun setupViews() {
        binding.toolbar.titleText.text =
            getString(R.string.setting)

        // The in-app purchase button is always hidden on this screen.
        ViewVisibilityHelper.gone(binding.btnRemoveIap)

        AppHelper.setBannerImage(appContext, binding.layoutTitle, R.drawable.ic_banner_setting)
        binding.titleText.isSelected = true

        // The key defaults to true, so the rate row shows unless false was stored.
        if (PrefsHelper.getBoolean("IS_SHOW_API_RATE", true)) {
            ViewVisibilityHelper.show(binding.btnSettingRate)
        } else {
            ViewVisibilityHelper.gone(binding.btnSettingRate)
        }
    }

    override fun setupDeferred() {
    }

    override fun setupData() {
        binding.toolbar.backButton.setOnClickListener { onBackClick(it) }
        // This path shows the rating dialog only when canClick() passes and the same preference is
        // true. The rate button below checks neither.
        AppHelper.setOnTouchAction(binding.tryNowLayout) { view, event ->
            onRatingTouch(view, event)
        }
        binding.btnSettingRate.setOnClickListener { onRateClick(it) }
        binding.settingShareLayout.setOnClickListener { onShareClick(it) }

        binding.settingLangLayout.setOnClickListener { onGuideClick(it) }
        binding.settingGuideLayout.setOnClickListener { onContactClick(it) }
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

    private fun onGuideClick(view: View) {
        navigateToDirectionsIfAt(
            R.id.settingFragment,
            SettingFragmentDirections.actionNext(true)
        )
    }

    private fun onContactClick(view: View) {
        AppHelper.openDeveloperPage(appContext as MainActivity, "Example Developer")
    }

    private fun onPrivacyClick(view: View) {
        AppHelper.openUrl(appContext as MainActivity, "https://privacy.example/privacy_policy.html")
    }

    private fun onBackClick(view: View) {
        goBack()
    }

    private fun onRatingTouch(view: View, event: MotionEvent) {
        if (!SoundPlayerHelper.canClick())
            return

        if (PrefsHelper.getBoolean("IS_SHOW_API_RATE", true)) {
            RateAppDialog(appContext as MainActivity) {
                requestAppRating()
            }.show()
        }
    }

    private fun onRateClick(view: View) {
        RateAppDialog(appContext as MainActivity) {
            requestAppRating()
        }.show()
    }

    private fun onShareClick(view: View) {
        val activity = appContext as MainActivity
        AppHelper.shareApp(
            activity,
            activity.getString(R.string.join_with_us),
            "https://play.google.com/store/apps/details?id=" + activity.packageName
        )
    }

    override fun onViewReady(view: View) {
        releaseRewardedAd()
    }

    fun goBack() {
        popBackStackTo()
    }
}
