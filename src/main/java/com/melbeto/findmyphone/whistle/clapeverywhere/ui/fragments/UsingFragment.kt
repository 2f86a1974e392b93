/*
 * Shows a how-to-use screen with four illustrations, a toolbar with a back button and a native ad
 * slot. The remote ad group, read into ctrSpam, picks both the shimmer placeholder size and which
 * native loader runs. onViewCreatedStart registers the interstitial and native ad keys, setupViews
 * shows the placeholder and starts the ad load, and the back button shows an interstitial before
 * leaving. onDestroyView dismisses the native ad under the same tagName used to load it.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import config.AbGroup
import config.AdRemoteConfig
import ads.fullscreen.IapCache
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentUsingBinding
import app.vibrate.SoundPlayerHelper
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.ShowCallback as AdCallback
import ads.callbacks.NativeAdListener as AdListener
import utils.AppUtils as ImageLoader
import views.ViewVisibilityHelper
import views.ViewVisibilityHelper.resize as resizeView

class UsingFragment : BaseFragment<FragmentUsingBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_using

    // Read once when the fragment is created
    private val ctrSpam: Boolean = AdRemoteConfig.instance.adGroup == AbGroup.CTR_SPAM

    override fun onViewReady(view: View) {
    }

    /**
     * The whole native container is hidden and nothing is loaded when the network is down or the
     * device is VIP.
     */
    private fun loadAds() {
        if (!ImageLoader.isNetworkAvailable(context) || IapCache.getVipDevice()) {
            ViewVisibilityHelper.hide(binding.llNative)
            return
        }
        // lifecycleScope is cancelled when the fragment's lifecycle is destroyed, so a pending
        // load does not outlive the fragment.
        lifecycleScope.launch(Dispatchers.Main) {
            if (ctrSpam) {
                // Both branches use the same listener logic: a failure hides the whole llNative
                // container, and a shown ad hides only shimmerExitDialog.
                loadNativeAd(binding.lnAds, tagName ?: "", object : AdListener {
                    override fun onFailed() {
                        ViewVisibilityHelper.hide(binding.llNative)
                    }

                    override fun onShown() {
                        ViewVisibilityHelper.hide(binding.shimmerExitDialog)
                    }
                })
            } else {
                loadAltNativeAd(binding.lnAds, tagName ?: "", object : AdListener {
                    override fun onFailed() {
                        ViewVisibilityHelper.hide(binding.llNative)
                    }

                    override fun onShown() {
                        ViewVisibilityHelper.hide(binding.shimmerExitDialog)
                    }
                })
            }
        }
    }

    override fun setupViews() {
        // Exactly one placeholder is visible before loading, 200dp for the CTR_SPAM group and
        // 150dp otherwise, matching the loader chosen in loadAds.
        if (ctrSpam) {
            ViewVisibilityHelper.hide(binding.itemShimmerAds150dp.rootLayout)
            ViewVisibilityHelper.show(binding.itemShimmerAds200dp.rootLayout)
        } else {
            ViewVisibilityHelper.hide(binding.itemShimmerAds200dp.rootLayout)
            ViewVisibilityHelper.show(binding.itemShimmerAds150dp.rootLayout)
        }
        loadAds()
        binding.toolbar.nameText.text = getString(R.string.how_to_use)
        ImageLoader.loadImage(mContext, binding.imgUsingOne, R.drawable.ic_using_one)
        ImageLoader.loadImage(mContext, binding.imgUsingTwo, R.drawable.ic_using_two)
        ImageLoader.loadImage(mContext, binding.imgUsingThree, R.drawable.ic_using_three)
        ImageLoader.loadImage(mContext, binding.imgUsingFour, R.drawable.ic_using_four)
    }

    override fun setupData() {
        binding.toolbar.llBack.setOnClickListener {
            showInterstitialAndGoBack()
        }
    }

    override fun setupDeferred() {}

    override fun setupListeners() {
        // The back icon gets a single size, while each illustration gets a width and height pair,
        // for example 516 by 349 for the first and fourth images.
        resizeView(binding.toolbar.imgBack, 64)
        resizeView(binding.imgUsingOne, 516, 349)
        resizeView(binding.imgUsingTwo, 412, 354)
        resizeView(binding.imgUsingThree, 445, 297)
        resizeView(binding.imgUsingFour, 516, 349)
    }

    override fun onViewCreatedStart() {
        // When ads are disabled, no keys are registered at all.
        if (!isAdEnabled()) {
            return
        }
        // Both branches register the same keys, with the order inside each pair swapped depending
        // on isAltAdIds.
        if (AdRemoteConfig.instance.isAltAdIds) {
            initInterstitialAdWithKeys(arrayOf("ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002"))
            initNativeAdWithKeys(arrayOf("ca-app-pub-0000000000000000/0000000003", "ca-app-pub-0000000000000000/0000000004"))
        } else {
            initInterstitialAdWithKeys(arrayOf("ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000001"))
            initNativeAdWithKeys(arrayOf("ca-app-pub-0000000000000000/0000000004", "ca-app-pub-0000000000000000/0000000003"))
        }
    }

    override fun onDestroyView() {
        // The native ad is released under the same tagName before the base class tears down the
        // view.
        dismissNativeAd(tagName)
        super.onDestroyView()
    }

    fun showInterstitialAndGoBack() {
        // The tap is ignored when SoundPlayerHelper.isClickAllowed() returns false, so neither an
        // ad nor navigation happens.
        if (!SoundPlayerHelper.isClickAllowed()) {
            return
        }
        // The interstitial is enabled and given a 7000 delay right before showFullAd, so these
        // settings apply to this show request.
        setInterstitialAdEnabled(true)
        setInterstitialAdDelay(7000L)
        showFullAd(object : AdCallback {
            override fun onResult(shown: Boolean) {
                // When an ad was shown, the ad manager is reset first. onBackFragment then runs
                // unless the ad was shown and SoundPlayerHelper.isClickAllowed() has become false; if
                // no ad was shown, it always runs.
                if (shown) resetAdManager(); if (!SoundPlayerHelper.isClickAllowed() && shown) return
                onBackFragment()
            }
        })
    }
}
