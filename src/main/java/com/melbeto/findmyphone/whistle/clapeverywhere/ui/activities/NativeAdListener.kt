package com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities

import nativead.AdEventListener
import callbacks.AdLoadCallback
import revenue.RevenueTracker

/**
 * Load states are forwarded to the optional callback. Paid events go to RevenueTracker rather than
 * the activity.
 */
internal class NativeAdListener(private val callback: AdLoadCallback?) : AdEventListener() {

    override fun onAdLoading() {
        callback?.onAdLoading()
    }

    override fun onAdFailed() {
        callback?.onAdFailed()
    }

    override fun onAdLoaded() {
        callback?.onAdLoaded()
    }

    override fun onPaidEvent(value: Long, currencyCode: String) {
        RevenueTracker.trackRevenue(value, currencyCode)
    }
}
