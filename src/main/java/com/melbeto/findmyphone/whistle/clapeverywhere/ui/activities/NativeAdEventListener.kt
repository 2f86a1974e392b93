/*
 * Passes ad events on to an optional load callback. Failed and shown events are forwarded,
 * onAdLoading reaches the callback only when it is a NativeAdLoadCallback, and revenue goes to the
 * activity's trackPaidEvent.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities

import ads.core.AdCallback as AdEventListener
import ads.callbacks.NativeAdListener as AdLoadCallback

internal class NativeAdEventListener(
    private val callback: AdLoadCallback?,
    private val activity: TutorialActivity
) : AdEventListener() {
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
        activity.trackPaidEvent(value, currencyCode)
    }
}
