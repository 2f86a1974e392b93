/*
 * Links native ad progress to the tutorial's ad area. Loading starts the shimmer, and both
 * outcomes stop it: a shown ad reveals lnAds, while a failure hides the whole rlAds container.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities

import ads.callbacks.NativeAdListener as AdLoadCallback
import views.ViewVisibilityHelper

internal class NativeAdLoadCallback(private val activity: TutorialActivity) : AdLoadCallback {
    fun onAdLoading() = activity.binding.shimmerFrame.startShimmer()

    override fun onShown() {
        activity.binding.shimmerFrame.stopShimmer()
        ViewVisibilityHelper.show(activity.binding.lnAds)
    }

    override fun onFailed() {
        activity.binding.shimmerFrame.stopShimmer()
        ViewVisibilityHelper.hide(activity.binding.rlAds)
    }
}
