package com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities

import nativead.AdEventListener
import callbacks.AdLoadCallback

/**
 * Load states are forwarded the same way as in NativeAdListener, but paid events go to the
 * activity's trackPaidEvent.
 */
internal class NativeAdEventListener(
    private val callback: AdLoadCallback?,
    private val activity: TutorialActivity
) : AdEventListener() {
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
        activity.trackPaidEvent(value, currencyCode)
    }
}
