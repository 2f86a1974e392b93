/*
 * Shows a language picker that highlights the stored language code and lets the user tap one of
 * seven rows to change a pending code. Pressing done saves that code. Depending on the remote ad
 * group, it then either shows a full-screen ad before going home or navigates home directly.
 * setupViews marks the current row, decides whether back is visible and starts ad loading,
 * setupData wires the click handlers, and onViewCreatedStart chooses the ad unit keys. The mutable
 * languageCode is shared state: it is read from Prefs at construction, overwritten by each row
 * click and written back only on done.
 */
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
import config.AbGroup
import config.AdRemoteConfig
import app.databinding.FragmentLanguageBinding
import extensions.animateIn
import views.ViewVisibilityHelper.hide
import views.ViewVisibilityHelper.show
import listener.ShowCallback as InterstitialAdListener
import ads.callbacks.NativeAdListener
import utils.AppUtils
import utils.Prefs
import app.vibrate.SoundPlayerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageFragment : BaseFragment<FragmentLanguageBinding>() {
    override fun getLayoutId() = R.layout.fragment_language
    private val navArgs: LanguageFragmentArgs by navArgs()
    /**
     * Pending selection, seeded from the stored LANGUAGE_CODE with "en" as the default; row clicks
     * change only this field and Prefs is written only in onDoneClick, so leaving this screen
     * without done keeps the stored language.
     */
    private var languageCode: String? = Prefs.getString("LANGUAGE_CODE", "en")
    private var backEnabled: Boolean = false
    /**
     * Read once when the fragment is constructed, so a later remote config change does not affect
     * this instance; it picks the 150dp shimmer over the 200dp one and decides whether loadAds
     * requests a native ad.
     */
    private val ctrSpamEnabled: Boolean =
        AdRemoteConfig.instance.adGroup == AbGroup.CTR_SPAM

    override fun setupViews() {
        if (ctrSpamEnabled) {
            hide(binding.shimmerAds200dp.rootLayout)
            show(binding.shimmerAds150dp.rootLayout)
        } else {
            show(binding.shimmerAds200dp.rootLayout)
            hide(binding.shimmerAds150dp.rootLayout)
        }
        binding.toolbarBinding.doneNewView.animateIn()
        // Marks the row of the stored code; a code outside the seven listed leaves no row
        // selected, yet done would still save it unchanged.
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
        // The back row is hidden unless the navigation argument allows it, and goBack checks the
        // same flag, so calling it does nothing when false.
        backEnabled = navArgs.backEnabled
        if (backEnabled) {
            show(binding.toolbarBinding.llBack)
        } else {
            hide(binding.toolbarBinding.llBack)
        }
        loadAds()

        binding.toolbarBinding.nameText.text = getString(R.string.language)
        // Flag and toolbar icons are sized with 75 and check marks with 50 through resizeView.
        binding.toolbarBinding.imgBack.resizeView(75)
        binding.toolbarBinding.imgDone.resizeView(75)
        binding.imgEngland.resizeView(75)
        binding.imgKorean.resizeView(75)
        binding.imgJapan.resizeView(75)
        binding.imgVietnam.resizeView(75)
        binding.imgFrance.resizeView(75)
        binding.imgItaly.resizeView(75)
        binding.imgTbn.resizeView(75)
        binding.imgCheckEngland.resizeView(50)
        binding.imgCheckKorean.resizeView(50)
        binding.imgCheckJapan.resizeView(50)
        binding.imgCheckVietnam.resizeView(50)
        binding.imgCheckFrance.resizeView(50)
        binding.imgCheckItaly.resizeView(50)
        binding.imgCheckTbn.resizeView(50)
    }

    override fun setupDeferred() = Unit

    /**
     * Each row handler first moves the highlight through selectLanguageLayout and then sets
     * languageCode to that row's code.
     */
    override fun setupData() = with(binding) {
        toolbarBinding.doneNewView.setOnClickListener { v: View -> onDoneClick(v) }
        toolbarBinding.llBack.setOnClickListener { v: View -> onBackClick(v) }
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
     * With ads enabled, the isAltAdIds flag only swaps which of the two keys is listed first for
     * interstitial and native ads.
     */
    override fun onViewCreatedStart() {
        if (isAdEnabled()) {
            if (AdRemoteConfig.instance.isAltAdIds) {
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
                ad1 = "",
                ad2 = "",
                ad3 = ""
            )
            initRewardedAd(
                ad1 = "",
                ad2 = "",
                ad3 = "",
                adEnabled = true
            )
            initNativeAd(
                ad1 = "",
                ad2 = "",
                ad3 = ""
            )
        }
    }

    override fun onDestroyView() {
        // Releases the native ad keyed by tagName before the base view teardown runs.
        dismissNativeAd(tagName)
        super.onDestroyView()
    }

    override fun onDetach() {
        // The interstitial is released at detach rather than with the view, so it survives the
        // view being recreated within the same fragment instance.
        interstitialAd?.release()
        super.onDetach()
    }

    private fun onDoneClick(view: View) {
        // When SoundPlayerHelper.isClickAllowed returns false the tap is dropped and nothing is
        // saved.
        if (!SoundPlayerHelper.isClickAllowed()) {
            return
        }
        // Both values are stored before the activity callback and before any ad or navigation, so
        // they persist even on the ad path that never navigates.
        Prefs.putBoolean("INSTALLED_SYSTEM_LANGUAGE", true)
        Prefs.putString("LANGUAGE_CODE", languageCode)
        (mContext as MainActivity).onLanguageSelected()
        // In the CTR_SPAM group, navigation is handed to InterstitialCallback after the
        // full-screen ad, with the interstitial enabled and a delay of 7000 set first; other
        // groups go home at once.
        if (AdRemoteConfig.instance.adGroup == AbGroup.CTR_SPAM) {
            AdHelper.markAdAccepted()
            setInterstitialAdEnabled(enabled = true)
            setInterstitialAdDelay(7000L)
            showFullAd(
                InterstitialCallback(this)
            )
        } else {
            // Goes home with startService false and resetService true, naming languageFragment as
            // the destination the move starts from.
            navigateToDirectionsIfAt(
                R.id.languageFragment, LanguageFragmentDirections.actionToHomeFragment(
                    startService = false, resetService = true
                )
            )
        }
    }

    private fun onBackClick(view: View) {
        goBack()
    }

    private fun onEnglishClick(binding: FragmentLanguageBinding, view: View) {
        selectLanguageLayout(binding.clEngland)
        languageCode = "en"
    }

    private fun onKoreanClick(binding: FragmentLanguageBinding, view: View) {
        selectLanguageLayout(binding.clKorean)
        languageCode = "ko"
    }

    private fun onVietnamClick(binding: FragmentLanguageBinding, view: View) {
        selectLanguageLayout(binding.clVietNam)
        languageCode = "vi"
    }

    private fun onJapanClick(binding: FragmentLanguageBinding, view: View) {
        selectLanguageLayout(binding.clJapan)
        languageCode = "ja"
    }

    private fun onFranceClick(binding: FragmentLanguageBinding, view: View) {
        selectLanguageLayout(binding.clFrance)
        languageCode = "fr"
    }

    private fun onSpanishClick(binding: FragmentLanguageBinding, view: View) {
        selectLanguageLayout(binding.clTbn)
        languageCode = "es"
    }

    private fun onItalianClick(binding: FragmentLanguageBinding, view: View) {
        selectLanguageLayout(binding.clItaly)
        languageCode = "it"
    }

    /**
     * Clears all seven rows and then selects the given one, so exactly one row stays highlighted;
     * when the fragment has no context the call changes nothing.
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

    /**
     * Every path ends by showing the done button. It is shown directly when offline, on a VIP
     * device or outside CTR_SPAM, and otherwise only after AdLoadCallback reports the native ad
     * shown or failed. Offline or VIP hides the whole llNative container, while the non-CTR_SPAM
     * branch hides only the shimmer.
     */
    private fun loadAds() {
        if (AppUtils.isNetworkAvailable(context) && !IapCache.getVipDevice()) {
            lifecycleScope.launch(Dispatchers.Main) {
                when {
                    ctrSpamEnabled -> loadNativeAd(
                        view = binding.lnAds,
                        keyNative = tagName ?: "",
                        listener = AdLoadCallback(this@LanguageFragment)
                    )

                    else -> {
                        hide(binding.shimmerAds)
                        show(binding.toolbarBinding.doneNewView)
                    }
                }
            }
        } else {
            hide(binding.llNative)
            show(binding.toolbarBinding.doneNewView)
        }
    }

    /**
     * Public back entry; it calls onBackFragment only when the navigation argument enabled back.
     */
    fun goBack() {
        if (backEnabled) {
            onBackFragment()
        }
    }

    /**
     * Receives the interstitial result and decides whether to leave this screen, holding the
     * fragment directly to reach its ad manager and navigation.
     */
    private class InterstitialCallback(
        private val fragment: LanguageFragment
    ) : InterstitialAdListener {
        /**
         * Example outcomes: if the ad is shown and clicks are allowed, it resets the ad manager
         * and navigates; if no ad is shown, it navigates without a reset; if the ad is shown while
         * clicks are refused, it resets only and stays here.
         */
        override fun onResult(isAdShown: Boolean) {
            if (isAdShown) {
                fragment.resetAdManager()
            }
            // Navigate home unless an ad was shown while the check is off
            if (SoundPlayerHelper.isClickAllowed() || !isAdShown) {
                // Navigation is posted 100 ms later on the main looper instead of running inside
                // the ad callback itself.
                Handler(Looper.getMainLooper()).postDelayed(
                    { navigateHome(fragment) }, 100
                )
            }
        }

        private fun navigateHome(fragment: LanguageFragment) {
            fragment.navigateToDirectionsIfAt(
                R.id.languageFragment, LanguageFragmentDirections.actionToHomeFragment(
                    startService = false, resetService = true
                )
            )
        }
    }

    /**
     * Finishes the CTR_SPAM native ad path started in loadAds.
     */
    private class AdLoadCallback(
        private val fragment: LanguageFragment
    ) : NativeAdListener {
        override fun onShown() {
            // Only the shimmer is hidden, so the loaded ad stays in its container, and the done
            // button is then revealed.
            hide(fragment.binding.shimmerAds)
            show(fragment.binding.toolbarBinding.doneNewView)
        }

        override fun onFailed() {
            // On failure the whole native container is hidden, and the done button is still
            // revealed, so the user is never left without a way to finish.
            hide(fragment.binding.llNative)
            show(fragment.binding.toolbarBinding.doneNewView)
        }

    }


}
