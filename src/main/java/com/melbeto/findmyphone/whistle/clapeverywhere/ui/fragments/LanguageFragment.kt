package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseFragment
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.MainActivity
import ads.AdHelper
import ads.fullscreen.IapCache
import args.LanguageFragmentArgs
import config.AdVariant
import config.RemoteConfig
import app.databinding.ActivityLanguageBinding
import extensions.animateIn
import extensions.hide
import extensions.show
import listeners.InterstitialAdListener
import listeners.NativeAdListener
import utils.NetworkUtils
import utils.Prefs
import app.vibrate.SoundPlayerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageFragment : BaseFragment<ActivityLanguageBinding>() {
    override val layoutId = R.layout.fragment_language
    private val navArgs: LanguageFragmentArgs by navArgs()
    /**
     * Starts from the saved code, or "en" if none is saved, and tracks taps until Done is pressed.
     */
    private var languageCode: String? = Prefs.getString("LANGUAGE_CODE", "en")
    private var backEnabled: Boolean = false
    /**
     * Read once when the fragment is built. setupViews and loadAds use this snapshot, while
     * onDoneClick reads RemoteConfig again.
     */
    private val ctrSpamEnabled: Boolean =
        RemoteConfig.get().adVariant() == AdVariant.CTR_SPAM

    override fun setupViews() {
        // The CTR_SPAM variant shows the top ad placeholder and hides the bottom one. Other
        // variants do the reverse.
        if (ctrSpamEnabled) {
            binding.shimmerAdsBottom.clParent.hide()
            binding.shimmerAdsTop.clParent.show()
        } else {
            binding.shimmerAdsBottom.clParent.show()
            binding.shimmerAdsTop.clParent.hide()
        }
        binding.layout.llDoneNew.animateIn()
        // A code outside these seven leaves every row unselected.
        when (languageCode) {
            "en" -> {
                binding.clEngland.isSelected = true
            }

            "ko" -> {
                binding.clKorean.isSelected = true
            }

            "ja" -> {
                binding.clJapan.isSelected = true
            }

            "vi" -> {
                binding.clVietNam.isSelected = true
            }

            "fr" -> {
                binding.clFrance.isSelected = true
            }

            "it" -> {
                binding.clItaly.isSelected = true
            }

            "es" -> {
                binding.clTbn.isSelected = true
            }
        }
        // goBack only pops the back stack when this argument is true, so hiding the button is not
        // the only guard.
        backEnabled = navArgs.backEnabled
        if (backEnabled) {
            binding.layout.llBack.show()
        } else {
            binding.layout.llBack.hide()
        }
        loadAds()

        binding.layout.title.text = getString(R.string.language)
        binding.layout.imgBack.resizeView(75)
        binding.layout.imgDone.resizeView(75)
        binding.imgEngland.resizeView(75)
        binding.imgKorean.resizeView(75)
        binding.imgJapan.resizeView(75)
        binding.imgVietNam.resizeView(75)
        binding.imgFrance.resizeView(75)
        binding.imgItaly.resizeView(75)
        binding.imgTbn.resizeView(75)
        binding.imgCheckEngland.resizeView(50)
        binding.imgCheckKorean.resizeView(50)
        binding.imgCheckJapan.resizeView(50)
        binding.imgCheckVietNam.resizeView(50)
        binding.imgCheckFrance.resizeView(50)
        binding.imgCheckItaly.resizeView(50)
        binding.imgCheckTbn.resizeView(50)
    }

    override fun setupDeferred() = Unit

    override fun setupData() = with(binding) {
        layout.llDoneNew.setOnClickListener { v: View -> onDoneClick(v) }
        layout.llBack.setOnClickListener { v: View -> onBackClick(v) }
        clEngland.setOnClickListener { v: View -> onEnglishClick(binding, v) }
        clKorean.setOnClickListener { v: View -> onKoreanClick(binding, v) }
        clVietNam.setOnClickListener { v: View -> onVietnamClick(binding, v) }
        clJapan.setOnClickListener { v: View -> onJapanClick(binding, v) }
        clFrance.setOnClickListener { v: View -> onFranceClick(binding, v) }
        clTbn.setOnClickListener { v: View -> onSpanishClick(binding, v) }
        clItaly.setOnClickListener { v: View -> onItalianClick(binding, v) }
    }

    override fun setupListeners() = Unit

    override fun onViewReady(view: View) = Unit

    /**
     * Both branches pass the same two keys per ad format. The swapped flag only reverses their
     * order.
     */
    override fun onViewCreatedStart() {
        if (isAdEnabled) {
            if (RemoteConfig.get().isSwapped()) {
                initInterstitialAdWithKeys(
                    arrayOf(
                        "ca-app-pub-0000000000000000/1111111111",
                        "ca-app-pub-0000000000000000/2222222222"
                    )
                )
                initNativeAdWithKeys(
                    arrayOf(
                        "ca-app-pub-0000000000000000/3333333333",
                        "ca-app-pub-0000000000000000/4444444444"
                    )
                )
            } else {
                initInterstitialAdWithKeys(
                    arrayOf(
                        "ca-app-pub-0000000000000000/2222222222",
                        "ca-app-pub-0000000000000000/1111111111"
                    )
                )
                initNativeAdWithKeys(
                    arrayOf(
                        "ca-app-pub-0000000000000000/4444444444",
                        "ca-app-pub-0000000000000000/3333333333"
                    )
                )
            }
        } else {
            initInterstitialAd(
                prodKey = "",
                betaKey = "",
                devKey = ""
            )
            initRewardedAd(
                prodKey = "",
                betaKey = "",
                devKey = "",
                isRewardedDev = true
            )
            initNativeAd(
                prodKey = "",
                betaKey = "",
                devKey = ""
            )
        }
    }

    /**
     * The native ad is dismissed before super tears the view down.
     */
    override fun onDestroyView() {
        dismissNativeAd(analyticsName)
        super.onDestroyView()
    }

    /**
     * The interstitial is released on detach, not with the view.
     */
    override fun onDetach() {
        interstitialAd?.release()
        super.onDetach()
    }

    private fun onDoneClick(view: View) {
        // When SoundPlayerHelper is disabled, Done does nothing at all.
        if (!SoundPlayerHelper.isEnabled()) {
            return
        }
        // Order matters here. The language and install flag are saved and the activity is told
        // before the interstitial is shown. Navigation only happens later, from
        // InterstitialCallback.
        if (RemoteConfig.get().adVariant() == AdVariant.CTR_SPAM) {
            AdHelper.markAdAccepted()
            Prefs.putBoolean("INSTALLED_SYSTEM_LANGUAGE", true)
            Prefs.putString("LANGUAGE_CODE", languageCode)
            (appContext as MainActivity).onLanguageSelected()
            setInterstitialAdEnabled(enabled = true)
            // The delay is in milliseconds: 7000L is seven seconds.
            setInterstitialAdDelay(7000L)
            showInterstitialAd(
                InterstitialCallback(this)
            )
        } else {
            // This navigates only while languageFragment is the current destination, so a repeated
            // tap after leaving does nothing.
            navigateToDirectionsIfAt(
                R.id.languageFragment, LanguageFragmentDirections.toHome(
                    skipIntro = false, autoPermissions = true
                )
            )
        }
    }

    private fun onBackClick(view: View) {
        goBack()
    }

    private fun onEnglishClick(binding: ActivityLanguageBinding, view: View) {
        selectLanguageLayout(binding.clEngland)
        languageCode = "en"
    }

    private fun onKoreanClick(binding: ActivityLanguageBinding, view: View) {
        selectLanguageLayout(binding.clKorean)
        languageCode = "ko"
    }

    private fun onVietnamClick(binding: ActivityLanguageBinding, view: View) {
        selectLanguageLayout(binding.clVietNam)
        languageCode = "vi"
    }

    private fun onJapanClick(binding: ActivityLanguageBinding, view: View) {
        selectLanguageLayout(binding.clJapan)
        languageCode = "ja"
    }

    private fun onFranceClick(binding: ActivityLanguageBinding, view: View) {
        selectLanguageLayout(binding.clFrance)
        languageCode = "fr"
    }

    private fun onSpanishClick(binding: ActivityLanguageBinding, view: View) {
        selectLanguageLayout(binding.clTbn)
        languageCode = "es"
    }

    private fun onItalianClick(binding: ActivityLanguageBinding, view: View) {
        selectLanguageLayout(binding.clItaly)
        languageCode = "it"
    }

    /**
     * This does nothing once the fragment has no context. Otherwise it clears all seven rows
     * before selecting one, so at most one row is selected.
     */
    private fun selectLanguageLayout(layout: ConstraintLayout) = with(binding) {
        if (context != null) {
            binding.clEngland.isSelected = false
            binding.clKorean.isSelected = false
            binding.clVietNam.isSelected = false
            binding.clJapan.isSelected = false
            binding.clFrance.isSelected = false
            binding.clTbn.isSelected = false
            binding.clItaly.isSelected = false
            layout.isSelected = true
        }
    }

    private fun loadAds() {
        // With no connection, or for premium users, the native slot is hidden and Done is shown at
        // once.
        if (NetworkUtils.isConnected(context) && !IapCache.isPremium()) {
            lifecycleScope.launch(Dispatchers.Main) {
                when {
                    // In this variant, Done is shown by AdLoadCallback once loading ends, whether
                    // it succeeds or fails.
                    ctrSpamEnabled -> loadNativeAd(
                        adsContainers = binding.lnAds,
                        screenName = analyticsName,
                        nativeAdListener = AdLoadCallback(this@LanguageFragment)
                    )

                    else -> {
                        binding.shimmerAds.hide()
                        binding.layout.llDoneNew.show()
                    }
                }
            }
        } else {
            binding.llNative.hide()
            binding.layout.llDoneNew.show()
        }
    }

    fun goBack() {
        if (backEnabled) {
            popBackStackTo()
        }
    }

    /**
     * This holds a strong reference to the fragment until the ad SDK drops the listener.
     */
    private class InterstitialCallback(
        private val fragment: LanguageFragment
    ) : InterstitialAdListener {
        override fun onAdFinished(isAdShown: Boolean) {
            // The ad manager is reset only when an ad was actually displayed.
            if (isAdShown) {
                fragment.resetAdManager()
            }
            // Navigate home unless an ad was shown while the check is off
            if (SoundPlayerHelper.isEnabled() || !isAdShown) {
                // The navigation is posted 100 ms later on the main looper. It rechecks the
                // destination, so a late run after leaving this screen does nothing.
                Handler(Looper.getMainLooper()).postDelayed(
                    { navigateHome(fragment) }, 100
                )
            }
        }

        private fun navigateHome(fragment: LanguageFragment) {
            fragment.navigateToDirectionsIfAt(
                R.id.languageFragment, LanguageFragmentDirections.toHome(
                    skipIntro = false, autoPermissions = true
                )
            )
        }
    }

    /**
     * Both outcomes end by showing Done, so a failed load never leaves the user without a way
     * forward.
     */
    private class AdLoadCallback(
        private val fragment: LanguageFragment
    ) : NativeAdListener {
        override fun onAdLoaded() {
            fragment.binding.shimmerAds.hide()
            fragment.binding.layout.llDoneNew.show()
        }

        override fun onAdFailed() {
            fragment.binding.llNative.hide()
            fragment.binding.layout.llDoneNew.show()
        }

    }


}
