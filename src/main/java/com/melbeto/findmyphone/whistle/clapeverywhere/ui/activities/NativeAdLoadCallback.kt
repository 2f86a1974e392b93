package com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities

import callbacks.AdLoadCallback
import viewutils.ViewVisibilityHelper
import app.vibrate.SoundPlayerHelper

/**
 * Shimmer stops in both outcomes. Success shows lnAds, while failure hides the whole rlAds
 * container.
 */
internal class NativeAdLoadCallback(private val activity: TutorialActivity) : AdLoadCallback {
    override fun onAdLoading() = SoundPlayerHelper.startShimmer(activity.binding.shimmerAds)

    override fun onAdLoaded() {
        SoundPlayerHelper.stopShimmer(activity.binding.shimmerAds)
        ViewVisibilityHelper.show(activity.binding.lnAds)
    }

    override fun onAdFailed() {
        SoundPlayerHelper.stopShimmer(activity.binding.shimmerAds)
        ViewVisibilityHelper.hide(activity.binding.rlAds)
    }
}
