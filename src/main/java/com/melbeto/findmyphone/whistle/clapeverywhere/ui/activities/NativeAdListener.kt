/*
 * Forwards ad events to an optional load callback without needing an activity. Failed and shown
 * events pass through, onAdLoading reaches only a NativeAdLoadCallback, and revenue is logged
 * through AdRevenueTracker.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities

import ads.core.AdCallback as AdEventListener
import ads.callbacks.NativeAdListener as AdLoadCallback
import revenue.AdRevenueTracker

internal class NativeAdListener(private val callback: AdLoadCallback?) : AdEventListener() {

    fun onAdLoading() {
        (callback as? NativeAdLoadCallback)?.onAdLoading()
    }

    override fun onFailed() {
        callback?.onFailed()
    }

    override fun onShown() {
        callback?.onShown()
    }

    override fun onRevenue(value: Long, currencyCode: String) {
        AdRevenueTracker.logRevenue(value, currencyCode)
    }
}
