/*
 * Wraps an ad manager to load and present full-screen ads, either as a three-key waterfall or as a
 * mediation flow. Callers build an instance through the companion factory, may call loadAd ahead
 * of time, and then call showAd. A private listener relays ad events back: it shows or dismisses a
 * shared loading dialog and flips the loading flag. That flag is passed to the caller as the show
 * result, and paid events go on to revenue tracking.
 */
package ads.fullscreen

import android.app.Activity
import android.os.Bundle
import app.dialog.LoadingAdDialog
import ecpm.AdListener
import ecpm.AdManager
import flow.AdFlow
import listener.LoadingListener
import listener.ShowCallback
import revenue.AdRevenueTracker as PaidEvents
import tracking.EventTracker
import utils.ActivityUtils
import utils.DebugLog as Logger
import utils.TaskScheduler

open class FullAdEcpmUtils private constructor(flowAd: AdFlow, keyAds: Array<String>) {

    private val adManager: AdManager
    private var loading = false
    private var adsEnabled = false
    private var dialog: LoadingAdDialog? = null
    private var listener: LoadingListener? = null

    init {
        Logger.log("FullAdEcpmUtils", "FullAdEcpmUtils Init Ad")
        // The waterfall branch reads only the first three keys, so keyAds needs at least three
        // entries. Any other flow value builds a MEDIATION_DROP flow from the whole array.
        adManager = if (flowAd == AdFlow.WATERFALL_ECPM) {
            AdManager.createWaterfall(keyAds[0], keyAds[1], keyAds[2])
        } else {
            AdManager.createFlow(AdFlow.MEDIATION_DROP, keyAds)
        }
        adManager.setTimeout(5000)
        adManager.setPreload(false)
    }

    fun release() {
        adManager.release()
    }

    private fun isLoading(): Boolean = loading

    open fun setListener(listener: LoadingListener?) {
        this.listener = listener
    }

    open fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
    }

    open fun setTimeout(timeout: Long) {
        adManager.setTimeout(timeout)
    }

    fun showAd(activity: Activity, callback: ShowCallback?) {
        // A dead activity or a VIP device ends the call at once with onResult(false), before any
        // dialog is created.
        if (!ActivityUtils.isAlive(activity) || IapCache.getVipDevice()) {
            setLoading(false)
            if (callback != null) callback.onResult(false)
            return
        }
        // A fresh dialog replaces any earlier one on every call that gets this far, so listeners
        // always act on the latest dialog.
        dialog = LoadingAdDialog(activity)

        // The ad goes ahead when either the local flag or the remote config is enabled; only both
        // off blocks it.
        if (!adsEnabled && !AdConfig.get().isEnabled) {
            setLoading(false)
            if (callback != null) callback.onResult(false)
            return
        }
        // Resetting the flag to false here means the result reported on close or failure reflects
        // only this show attempt.
        setLoading(false)
        showFullAd(activity, FullAdCallback(activity, this, callback))
    }

    fun loadAd(activity: Activity) {
        Logger.log("FullAdEcpmUtils", "Start Load Ad")
        adManager.load(activity)
    }

    private fun showFullAd(activity: Activity, callback: AdListener) {
        // While the manager is still running, the dialog stays up and show is posted after 800. An
        // idle manager shows at once, calling onAdLoaded first when an ad is ready so the dialog
        // appears.
        if (adManager.isRunning()) {
            // Keep the loading dialog up briefly before presenting the ad
            dialog?.let { d ->
                if (!d.isShowing && !activity.isFinishing) {
                    d.show()
                }
            }
            TaskScheduler.get().postDelayed({ showAfterDelay(callback, activity) }, 800L)
        } else {
            if (adManager.isLoaded()) {
                callback.onAdLoaded()
            }
            adManager.setListener(callback)
            adManager.showNow(activity)
        }
    }

    private fun showAfterDelay(onAdsListener: AdListener, activity: Activity) {
        dialog?.let { d ->
            if (d.isShowing) d.dismiss()
        }
        adManager.setListener(onAdsListener)
        adManager.show(activity)
    }

    private fun setLoading(isLoading: Boolean) {
        loading = isLoading
        listener?.onLoadingChanged(isLoading)
    }

    private fun reportEcpm(ecpmValue: Long, currencyCode: String) {
        PaidEvents.logRevenue(ecpmValue, currencyCode)
    }

    private fun logAdShown(activity: Activity) {
        val clsName = activity::class.simpleName
        val bundle = Bundle()
        bundle.putString("cls_name_log", clsName)
        EventTracker.getInstance(activity).logEvent("INTERSTITIAL_ADS", bundle)
    }

    companion object Factory {

        fun initialize() {
            AdConfig.get().initialize()
        }

        fun createFlowAd(flowAd: AdFlow, keyAds: Array<String>): FullAdEcpmUtils {
            return FullAdEcpmUtils(flowAd, keyAds)
        }

        fun createWaterfallAd(ad1: String, ad2: String, ad3: String): FullAdEcpmUtils {
            return FullAdEcpmUtils(AdFlow.WATERFALL_ECPM, arrayOf(ad1, ad2, ad3))
        }
    }

    private class FullAdCallback(
        private val activity: Activity,
        private val owner: FullAdEcpmUtils,
        private val callback: ShowCallback?
    ) : AdListener() {

        override fun onAdLoaded() {
            // Events arriving after the activity is gone must not open a dialog on it.
            if (!ActivityUtils.isAlive(activity)) return
            owner.dialog?.let { d ->
                if (!d.isShowing && !activity.isFinishing) {
                    d.show()
                }
            }
        }

        override fun onAdClosed() {
            owner.dialog?.let { d ->
                if (d.isShowing) d.dismiss()
            }
            // The result is read before the reset. It is true only if onAdShowed set the flag
            // earlier, so a closed ad that was seen reports true.
            callback?.onResult(owner.isLoading())
            owner.setLoading(false)
        }

        override fun onAdShowed() {
            owner.dialog?.let { d ->
                if (d.isShowing) d.dismiss()
            }
            owner.setLoading(true)
            owner.logAdShown(activity)
        }

        override fun onAdFailed() {
            owner.dialog?.let { d ->
                if (d.isShowing) d.dismiss()
            }
            // A failure after the ad was shown still reports true, because the flag was already
            // set.
            callback?.onResult(owner.isLoading())
            owner.setLoading(false)
        }

        /**
         * Paid values are passed unchanged to the revenue tracker with their currency code.
         */
        override fun onPaidEvent(value: Long, currencyCode: String) {
            owner.reportEcpm(value, currencyCode)
        }
    }
}
