package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import adconfig.AdManager
import adconfig.AdVariant
import ads.fullscreen.IapCache
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.ShimmerAdsBinding
import app.vibrate.SoundPlayerHelper
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.AdCallback
import listeners.AdListener
import utils.ImageLoader
import views.ViewVisibilityHelper

/**
 * How-to-use screen that shows four step images under a native ad.
 */
class UsingFragment : BaseFragment<ShimmerAdsBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_using

    // Read once when the fragment is created
    private val ctrSpam: Boolean = AdManager.instance.variant == AdVariant.CTR_SPAM

    override fun onViewReady(view: View) {
    }

    private fun loadAds() {
        // Without network, or once purchased, the native container is hidden and no ad is
        // requested.
        if (!ImageLoader.isNetworkAvailable(context) || IapCache.isPurchased()) {
            ViewVisibilityHelper.hide(binding.llNative)
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            if (ctrSpam) {
                loadNativeAd(binding.lnAds, analyticsName, object : AdListener {
                    override fun hideNativeAd() {
                        ViewVisibilityHelper.hide(binding.llNative)
                    }

                    override fun hideExitShimmer() {
                        ViewVisibilityHelper.hide(binding.shimmerExitDialog)
                    }
                })
            } else {
                loadAltNativeAd(binding.lnAds, analyticsName, object : AdListener {
                    override fun hideNativeAd() {
                        ViewVisibilityHelper.hide(binding.llNative)
                    }

                    override fun hideExitShimmer() {
                        ViewVisibilityHelper.hide(binding.shimmerExitDialog)
                    }
                })
            }
        }
    }

    override fun setupViews() {
        // Exactly one shimmer placeholder is visible, matching the loader that loadAds picks from
        // ctrSpam.
        if (ctrSpam) {
            ViewVisibilityHelper.hide(binding.shimmer.clParent)
            ViewVisibilityHelper.show(binding.shimmer1.clParent)
        } else {
            ViewVisibilityHelper.hide(binding.shimmer1.clParent)
            ViewVisibilityHelper.show(binding.shimmer.clParent)
        }
        loadAds()
        binding.toolbar.tvTitle.text = getString(R.string.how_to_use)
        ImageLoader.loadImage(appContext, binding.imgUsingOne, R.drawable.ic_using_one)
        ImageLoader.loadImage(appContext, binding.imgUsingTwo, R.drawable.ic_using_two)
        ImageLoader.loadImage(appContext, binding.imgUsingThree, R.drawable.ic_using_three)
        ImageLoader.loadImage(appContext, binding.imgUsingFour, R.drawable.ic_using_four)
    }

    override fun setupData() {
        binding.toolbar.btnBack.setOnClickListener {
            showInterstitialAndGoBack()
        }
    }

    override fun setupDeferred() {}

    override fun setupListeners() {
        resizeView(binding.toolbar.imgBack, 64)
        resizeView(binding.imgUsingOne, 516, 349)
        resizeView(binding.imgUsingTwo, 412, 354)
        resizeView(binding.imgUsingThree, 445, 297)
        resizeView(binding.imgUsingFour, 516, 349)
    }

    override fun onViewCreatedStart() {
        // Ad keys are not initialised when ads are disabled.
        if (!isAdEnabled()) {
            return
        }
        // Both branches pass the same keys; the alternate order only reverses their sequence.
        if (AdManager.instance.isAltOrder()) {
            initInterstitialAdWithKeys(arrayOf("ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002"))
            initNativeAdWithKeys(arrayOf("ca-app-pub-0000000000000000/0000000003", "ca-app-pub-0000000000000000/0000000004"))
        } else {
            initInterstitialAdWithKeys(arrayOf("ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000001"))
            initNativeAdWithKeys(arrayOf("ca-app-pub-0000000000000000/0000000004", "ca-app-pub-0000000000000000/0000000003"))
        }
    }

    /**
     * The native ad is dismissed before the base class handles view destruction.
     */
    override fun onDestroyView() {
        dismissNativeAd(analyticsName)
        super.onDestroyView()
    }

    fun showInterstitialAndGoBack() {
        // When this is false the method returns at once, so the back button neither shows an ad
        // nor navigates.
        if (!SoundPlayerHelper.isEnabled()) {
            return
        }
        setInterstitialAdEnabled(true)
        setInterstitialAdDelay(7000L)
        showInterstitialAd(object : AdCallback {
            override fun onAdResult(shown: Boolean) {
                // When an ad was shown, the ad manager is reset first. proceedToNext then runs
                // unless the ad was shown and SoundPlayerHelper.isEnabled() has become false; if
                // no ad was shown, it always runs.
                if (shown) resetAdManager(); if (!SoundPlayerHelper.isEnabled() && shown) return
                proceedToNext()
            }
        })
    }
}
