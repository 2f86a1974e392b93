package com.melbeto.findmyphone.whistle.clapeverywhere.base

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import ads.core.NativeAdManager
import ads.fullscreen.AdConfig
import ads.fullscreen.AdSession
import ads.fullscreen.FullAdEcpmUtils
import app.dialog.LoadingAdDialog
import bannerads.BannerAdsHelper
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import config.OpenAdStatus
import config.TimeoutTimer
import flow.AdFlow
import listener.ShowCallback
import revenue.AdRevenueTracker
import tracking.EventTracker
import utils.Prefs
import java.util.Locale

/**
 * Base of the app's activities: the saved language applied before the views are made, and the
 * ad units (interstitial, native, banner, open ad) an activity sets up and shows.
 */
abstract class BaseActivity : AppCompatActivity() {

    val isAdsEnabled: Boolean get() = AdConfig.get().isEnabled

    var nativeAdManager: NativeAdManager? = null
        private set
    private var interstitialAd: FullAdEcpmUtils? = null
    private var bannerAd: BannerAdsHelper? = null
    private var loadingAdDialog: LoadingAdDialog? = null
    private val adTimeout = TimeoutTimer.create()

    /** Applies LANGUAGE_CODE (once chosen) to this activity's and the app's resources. */
    fun initBeforeCreate() {
        val code = Prefs.getString("LANGUAGE_CODE", null) ?: return
        val locale = Locale(code)
        Locale.setDefault(locale)
        for (res in listOf(resources, applicationContext.resources)) {
            val config = Configuration(res.configuration)
            config.setLocale(locale)
            res.updateConfiguration(config, res.displayMetrics)
        }
    }

    fun getLogTag(): String = javaClass.simpleName

    fun getNativeAdKey(): String = "native_" + getLogTag()

    fun setInterstitialAdKeys(keys: Array<String>) {
        interstitialAd = FullAdEcpmUtils.createFlowAd(AdFlow.MEDIATION_DROP, keys)
    }

    fun setNativeAdKeys(keys: Array<String>) {
        nativeAdManager = NativeAdManager.createWithKeys(AdFlow.MEDIATION_DROP, keys)
    }

    fun setBannerAdKeys(banner: String, mediumRectangle: String, interstitial: String) {
        bannerAd = BannerAdsHelper.create(banner, mediumRectangle, interstitial)
    }

    fun setOpenAdKeys(key1: String, key2: String, key3: String) {
        OpenAdEcpm.getInstance().setAdUnitId(key1)
    }

    fun loadBannerAds() {
        bannerAd?.show(this)
    }

    fun trackPaidEvent(value: Long, currencyCode: String) {
        AdRevenueTracker.logRevenue(value, currencyCode)
    }

    fun trackOpenAdStatus(status: OpenAdStatus) {
        EventTracker.getInstance(this).logEvent(status.name, null)
    }

    /** Shows the loading dialog while an ad is on its way; false hides it. */
    fun setLoading(loading: Boolean) {
        if (loading) {
            if (loadingAdDialog == null) loadingAdDialog = LoadingAdDialog(this)
            loadingAdDialog?.show()
        } else {
            adTimeout.cancel()
            loadingAdDialog?.dismiss()
        }
    }

    /** Hides the loading state after [millis] if no ad result came first. */
    fun startTimeout(millis: Int) {
        adTimeout.onFinish { setLoading(false) }
        adTimeout.start(millis.toLong())
    }

    /** Shows the interstitial; the callback hears whether an ad was shown (false without keys). */
    fun showInterstitial(callback: ShowCallback) {
        val ad = interstitialAd
        if (ad == null) {
            setLoading(false)
            callback.onResult(false)
            return
        }
        ad.showAd(this, object : ShowCallback {
            override fun onResult(isShown: Boolean) {
                setLoading(false)
                callback.onResult(isShown)
            }
        })
    }

    /** After a shown interstitial the ad session starts again. */
    fun onInterstitialClosed() {
        AdSession.get().reset()
    }

    override fun onDestroy() {
        adTimeout.cancel()
        interstitialAd?.release()
        bannerAd?.destroy()
        super.onDestroy()
    }
}
