/*
 * Base fragment that inflates a data-binding layout, runs its subclass's setup hooks in a fixed
 * order, and bundles ad handling, the in-app review prompt, guarded navigation, navigation results
 * and analytics logging. Subclasses create ad managers through the init methods, which store them
 * in fields that the show and release methods later use. Each show path checks network, the VIP
 * flag and consent, requests consent if needed and reports "no ad" to the listener when it stops.
 * mContext is set in onAttach and must exist before any method that uses it. Ads are released in
 * onDestroy and onDetach.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.models.LogEvents
import com.google.android.play.core.review.ReviewManagerFactory
import bannerads.BannerAdListener
import bannerads.BannerAdsHelper as BannerAdManager
import listener.LoadingListener as AdCloseListener
import listener.ShowCallback as FullAdListener
import ads.callbacks.NativeAdListener
import ads.core.AdCallback
import ads.core.NativeAdManager
import ads.fullscreen.AdKeys
import ads.fullscreen.AdSession
import ads.ConsentManager
import ads.fullscreen.FullAdEcpmUtils
import ads.fullscreen.IapCache
import flow.AdFlow as MediationType
import ads.rewarded.RewardedAdManager
import revenue.AdRevenueTracker
import ads.size.AdSize
import tracking.EventTracker as AnalyticsTracker
import app.config.AppConfig
import utils.ToastHelper
import utils.DebugLog as Logger
import utils.TaskScheduler as MainExecutor
import utils.Prefs
import utils.AppUtils as Utils
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import kotlin.random.Random

/**
 * VB is the binding class that DataBindingUtil produces for the layout returned by getLayoutId.
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * Set in onAttach; the ad, consent and rating methods read it, so they must run while the
     * fragment is attached.
     */
    lateinit var mContext: Context

    /**
     * Used as the log tag in showNativeAd's consent callback.
     */
    val tagName = this::class.simpleName

    /**
     * Read once, when the fragment instance is constructed.
     */
    val configValue: String = AppConfig.getConfigValue()

    open fun isAdEnabled() = true

    abstract fun getLayoutId(): Int

    /**
     * Readable by subclasses but replaced only by initInterstitialAd or
     * initInterstitialAdWithKeys; it stays null until one of them runs.
     */
    var interstitialAd: FullAdEcpmUtils? = null
        private set
    var nativeAd: NativeAdManager? = null
        private set
    private var rewardedAd: RewardedAdManager? = null
    private var bannerAd: BannerAdManager? = null
    /**
     * Each call replaces the previous manager, and releaseRewardedAd releases only the current
     * one.
     */
    open fun initRewardedAd(ad1: String, ad2: String, ad3: String, adEnabled: Boolean) {
        rewardedAd = RewardedAdManager.create(ad1, ad2, ad3)
    }

    /**
     * The early return after show keeps the failure callback from firing. If the device is offline
     * or no banner was initialized, the listener gets onAdFailedToLoad instead, so the caller can
     * always react.
     */
    open fun showBannerAd(activity: Activity?, listener: BannerAdListener?) {
        if (Utils.isNetworkAvailable(activity)) {
            if (bannerAd != null) {
                bannerAd?.setListener(listener)
                bannerAd?.show(activity)
                return
            }
        }
        listener?.onAdFailedToLoad()
    }

    /**
     * Builds an interstitial from three ad ids and forwards each loading result to OpenAdEcpm's
     * showing flag.
     */
    open fun initInterstitialAd(ad1: String, ad2: String, ad3: String) {
        interstitialAd = FullAdEcpmUtils.createWaterfallAd(ad1, ad2, ad3)
        interstitialAd?.setListener(object : AdCloseListener {
            override fun onLoadingChanged(isSuccess: Boolean) {
                OpenAdEcpm.getInstance().setShowingAd(isSuccess)
            }
        })
    }

    /**
     * Null-safe, so it does nothing unless an interstitial init method ran first.
     */
    open fun setInterstitialAdDelay(delay: Long) {
        interstitialAd?.setTimeout(delay)
    }

    /**
     * Like setInterstitialAdDelay, it only affects an interstitial that already exists.
     */
    open fun setInterstitialAdEnabled(enabled: Boolean) {
        interstitialAd?.setAdsEnabled(enabled)
    }

    /**
     * Same listener wiring as initInterstitialAd, but the ad ids come from an array and use the
     * MEDIATION_DROP flow.
     */
    open fun initInterstitialAdWithKeys(keyAds: Array<String>) {
        interstitialAd = FullAdEcpmUtils.createFlowAd(
            MediationType.MEDIATION_DROP,
            keyAds
        )
        interstitialAd?.setListener(object : AdCloseListener {
            override fun onLoadingChanged(isSuccess: Boolean) {
                OpenAdEcpm.getInstance().setShowingAd(isSuccess)
            }
        })
    }

    /**
     * Replaces nativeAd, which both the native and alternate native show paths use.
     */
    open fun initNativeAdWithKeys(keyAds: Array<String>) {
        nativeAd = NativeAdManager.createWithKeys(
            MediationType.MEDIATION_DROP,
            keyAds
        )
    }

    /**
     * Auto-refresh is turned off, so the banner changes only when showBannerAd runs again.
     */
    open fun initBannerAdWithKeys(keyAds: Array<String>) {
        bannerAd = BannerAdManager.createMediation(
            MediationType.MEDIATION_DROP,
            keyAds
        )
        bannerAd?.setRefreshEnabled(false)
    }

    open fun initBannerAd(ad1: String, ad2: String, ad3: String) {
        bannerAd = BannerAdManager.create(ad1, ad2, ad3)
        bannerAd?.setRefreshEnabled(false)
    }

    open fun initNativeAd(ad1: String, ad2: String, ad3: String) {
        nativeAd = NativeAdManager.create(ad1, ad2, ad3)
    }

    /**
     * AdSession.get() is shared, so a reset here affects ad state seen by every screen.
     */
    open fun resetAdManager() {
        AdSession.get().reset()
    }

    /**
     * Only detaches the listener; the banner manager stays in bannerAd.
     */
    open fun releaseBannerAd() {
        bannerAd?.setListener(null)
    }

    /**
     * On VIP devices the rewarded manager is kept as is.
     */
    open fun releaseRewardedAd() {
        if (!IapCache.getVipDevice()) {
            rewardedAd?.release()
        }
    }

    open fun dismissNativeAd(keyNative: String?) {
        if (!IapCache.getVipDevice()) {
            nativeAd?.dismiss(keyNative)
        }
    }

    /**
     * If the fragment has no activity, neither branch runs and the listener is not called. When
     * online and not VIP, the ad is shown directly if consent was already obtained; otherwise it
     * is shown after the consent request returns.
     */
    fun showFullAd(listener: FullAdListener) {
        activity?.let { act ->
            if (Utils.isNetworkAvailable(mContext) && !IapCache.getVipDevice()) {
                if (ConsentManager.isConsentObtained()) {
                    Logger.log("tuanlinh", "showFullAd0")
                    interstitialAd?.showAd(act, listener)
                } else {
                    // CONSENT, DO_NOT_CONSENT and LOAD_ERROR all lead to showing the ad. IGNORE
                    // reports false, and any other result leaves the listener uncalled.
                    ConsentManager.requestConsent(act, true) {
                        Logger.log("tuanlinh", "showFullAd1: ${it.name}")
                        when (it) {
                            ConsentManager.ConsentResult.CONSENT, ConsentManager.ConsentResult.DO_NOT_CONSENT, ConsentManager.ConsentResult.LOAD_ERROR -> {
                                interstitialAd?.showAd(mContext as Activity, listener)
                            }

                            ConsentManager.ConsentResult.IGNORE -> {
                                listener.onResult(false)
                            }

                            else -> {}
                        }
                    }
                }
            } else {
                // Offline or VIP devices skip the ad and report false at once.
                listener.onResult(false)
            }
        }
    }

    fun showInterstitialAdIfAllowed(ratio: Int, listener: FullAdListener) {
        // The full ad is attempted on one call in ratio (always for 1). Otherwise the listener
        // gets false, so the caller can continue either way.
        if (Random.nextInt(ratio) == 0) {
            showFullAd(listener)
        } else {
            listener.onResult(false)
        }
    }

    /**
     * The work is posted to MainExecutor, so the ad is requested later from its queue, not before
     * this method returns.
     */
    fun loadNativeAd(
        view: LinearLayout,
        keyNative: String,
        listener: NativeAdListener?
    ) {
        MainExecutor.get().post {
            showNativeAd(view, keyNative, listener)
        }
    }

    /**
     * Shows a 300dp native ad with nativeKeyB into the layout, forwards closed, shown and failed
     * callbacks to the listener and logs revenue. Offline, VIP and IGNORE cases all end in
     * onClosed, so callers treat closed as "no ad here".
     */
    private fun showNativeAd(
        layout: LinearLayout, keyNative: String, listener: NativeAdListener?) {
        if (Utils.isNetworkAvailable(mContext) && !IapCache.getVipDevice()) {
            if (ConsentManager.isConsentObtained()) {
                nativeAd?.showNative(
                    mContext,
                    layout,
                    AdKeys.nativeKeyB(mContext),
                    AdSize.HEIGHT_300DP,
                    object : AdCallback() {
                        override fun onClosed() {
                            listener?.onClosed()
                        }

                        override fun onShown() {
                            listener?.onShown()
                        }

                        override fun onFailed() {
                            listener?.onFailed()
                        }

                        override fun onRevenue(value: Long, currencyCode: String) {
                            AdRevenueTracker.logRevenue(value, currencyCode)
                        }
                    }, keyNative
                )
            } else {
                // The consent branch repeats the direct branch, with the same three results
                // proceeding and IGNORE closing.
                ConsentManager.requestConsent(mContext as Activity, true) {
                    Logger.log(tagName, "showNativeAd: $it")
                    when (it) {
                        ConsentManager.ConsentResult.CONSENT, ConsentManager.ConsentResult.DO_NOT_CONSENT, ConsentManager.ConsentResult.LOAD_ERROR -> {
                            nativeAd?.showNative(
                                mContext,
                                layout,
                                AdKeys.nativeKeyB(mContext),
                                AdSize.HEIGHT_300DP,
                                object : AdCallback() {
                                    override fun onClosed() {
                                        listener?.onClosed()
                                    }

                                    override fun onShown() {
                                        listener?.onShown()
                                    }

                                    override fun onFailed() {
                                        listener?.onFailed()
                                    }

                                    override fun onRevenue(value: Long, currencyCode: String) {
                                        AdRevenueTracker.logRevenue(value, currencyCode)
                                    }
                                }, keyNative
                            )
                        }

                        ConsentManager.ConsentResult.IGNORE -> {
                            listener?.onClosed()
                        }

                        else -> {}
                    }
                }
            }
        } else {
            listener?.onClosed()
        }
    }


    /**
     * Same posting as loadNativeAd, but it leads to the nativeKeyA variant.
     */
    fun loadAltNativeAd(
        view: LinearLayout,
        keyNative: String,
        listener: NativeAdListener?
    ) {
        MainExecutor.get().post {
            showAltNativeAd(view, keyNative, listener)
        }
    }

    /**
     * Identical to showNativeAd except that it passes AdKeys.nativeKeyA.
     */
    private fun showAltNativeAd(
        layout: LinearLayout,
        keyNative: String,
        listener: NativeAdListener?
    ) {
        if (Utils.isNetworkAvailable(mContext) && !IapCache.getVipDevice()) {
            if (ConsentManager.isConsentObtained()) {
                nativeAd?.showNative(
                    mContext,
                    layout,
                    AdKeys.nativeKeyA(mContext),
                    AdSize.HEIGHT_300DP,
                    object : AdCallback() {
                        override fun onClosed() {
                            listener?.onClosed()
                        }

                        override fun onShown() {
                            listener?.onShown()
                        }

                        override fun onFailed() {
                            listener?.onFailed()
                        }

                        override fun onRevenue(value: Long, currencyCode: String) {
                            AdRevenueTracker.logRevenue(value, currencyCode)
                        }
                    }, keyNative
                )
            } else {
                ConsentManager.requestConsent(mContext as Activity, true) {
                    Logger.log(tagName, "showNativeAd: ${it.name}")
                    when (it) {
                        ConsentManager.ConsentResult.CONSENT, ConsentManager.ConsentResult.DO_NOT_CONSENT, ConsentManager.ConsentResult.LOAD_ERROR -> {
                           nativeAd?.showNative(
                               mContext,
                               layout,
                               AdKeys.nativeKeyA(mContext),
                               AdSize.HEIGHT_300DP,
                               object : AdCallback() {
                                   override fun onClosed() {
                                       listener?.onClosed()
                                   }

                                   override fun onShown() {
                                       listener?.onShown()
                                   }

                                   override fun onFailed() {
                                       listener?.onFailed()
                                   }

                                   override fun onRevenue(value: Long, currencyCode: String) {
                                       AdRevenueTracker.logRevenue(value, currencyCode)
                                   }
                               }, keyNative
                           )
                        }

                        ConsentManager.ConsentResult.IGNORE -> {
                            listener?.onClosed()
                        }

                        else -> {}
                    }
                }
            }
        } else {
            listener?.onClosed()
        }
    }

    /**
     * Runs only while the IS_SHOW_API_RATE flag is true, which it is by default. If
     * requestReviewFlow fails, nothing is shown and the flag stays set.
     */
    fun requestAppRating() {
        if (Prefs.getBoolean("IS_SHOW_API_RATE", true)) {
            val manager = ReviewManagerFactory.create(mContext)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(mContext as Activity, reviewInfo)
                    flow.addOnCompleteListener {
                        if (it.isSuccessful) {
                            // A successful flow completion clears the flag, so later calls skip
                            // the review prompt for good.
                            Prefs.putBoolean("IS_SHOW_API_RATE", false)
                        } else {
                            // A failed launch leaves the flag set, so a later call tries again.
                            ToastHelper.showToast(
                                mContext.resources.getString(R.string.error_cannot_rate_app_now)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * setupViews, setupListeners, setupData and setupDeferred are called by onViewCreated in that
     * order.
     */
    abstract fun setupViews()

    abstract fun setupListeners()

    abstract fun setupData()

    abstract fun setupDeferred()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Called inside onCreateView, so it runs before onViewCreatedStart and the setup hooks.
        onViewReady(binding.root)
        return binding.root
    }

    abstract fun onViewReady(rootView: View)

    open fun onViewCreatedStart() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hook order is fixed, so later hooks can rely on work done by earlier ones.
        onViewCreatedStart()
        setupViews()
        setupListeners()
        setupData()
        setupDeferred()
    }

    /**
     * The check drops navigation requests made after the destination already changed. For example,
     * after a double tap the second call sees a new destination and does nothing.
     */
    fun navigateToActionIfAt(fromDestinationId: Int, actionId: Int) {
        if (getCurrentDestinationId() == fromDestinationId) {
            findNavController().navigate(actionId)
        }
    }

    fun navigateToDirectionsIfAt(fromDestinationId: Int, directions: NavDirections) {
        if (getCurrentDestinationId() == fromDestinationId) {
            findNavController().navigate(directions)
        }
    }

    /**
     * id 0 pops one entry. Any other id pops back to that destination and keeps it, since
     * inclusive is false. launchWhenCreated holds the pop until the lifecycle is at least CREATED.
     */
    fun onBackFragment(id: Int = 0) {
        lifecycleScope.launchWhenCreated {
            if (id == 0) {
                findNavController().popBackStack()
            } else {
                findNavController().popBackStack(id, false)
            }
        }
    }

    /**
     * Returns null when the view does not exist, so the guarded navigation methods then do
     * nothing.
     */
    private fun getCurrentDestinationId(): Int? {
        return view?.let { Navigation.findNavController(it).currentDestination?.id }
    }

    /**
     * Reads from the current entry's saved state, where a later destination writes via
     * setNavResult on its previous entry.
     */
    fun Fragment.getNavResult(key: String): Any? {
        return findNavController().currentBackStackEntry?.savedStateHandle?.get<Any>(key)
    }

    fun Fragment.removeNavResult(key: String) {
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
    }

    /**
     * Gives an observable view of the same saved-state key, or null when there is no current
     * entry.
     */
    fun Fragment.getNavResultLiveData(key: String): MutableLiveData<Any>? {
        return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)
    }

    // Only delivers the result while this fragment is still the current destination
    fun Fragment.setNavResult(fromDestinationId: Int, result: Any, key: String) {
        if (getCurrentDestinationId() == fromDestinationId) {
            // The previous back stack entry belongs to the fragment that opened this one; it reads
            // the value with getNavResult once it is current again.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
        }
    }

    /**
     * The rewarded ad is released (unless the device is VIP) and the banner listener is cleared
     * before the base class's onDestroy runs.
     */
    override fun onDestroy() {
        releaseRewardedAd()
        releaseBannerAd()
        super.onDestroy()
    }

    override fun onDetach() {
        // The interstitial is released in onDetach, which runs after onDestroy.
        interstitialAd?.release()
        super.onDetach()
    }

    // Scales the view relative to a 1080px-wide layout base
    open fun View.resizeView(layoutBaseWidth: Int, layoutBaseHeight: Int = 0) {
        val screenWidth = resources.displayMetrics.widthPixels
        // Integer arithmetic: on a 720px screen with layoutBaseWidth 540, the width is
        // 720*540/1080 = 360. A layoutBaseHeight of 300 then gives 300*360/540 = 200, and a height
        // of 0 makes the view square.
        val newWidth = screenWidth * layoutBaseWidth / 1080
        val newHeight =
            if (layoutBaseHeight == 0) newWidth else (layoutBaseHeight * newWidth / layoutBaseWidth)

        // Mutates the existing layoutParams without calling requestLayout.
        layoutParams.width = newWidth
        layoutParams.height = newHeight
    }

    /**
     * Uses the enum constant's name as the event name, and logs nothing when there is no activity.
     */
    fun sendLog(action: LogEvents, bundle: Bundle? = null) {
        activity?.let {
            AnalyticsTracker.getInstance(it).logEvent(action.name, bundle)
        }
    }
}
