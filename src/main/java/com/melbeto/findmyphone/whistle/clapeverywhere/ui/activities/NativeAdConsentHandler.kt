/*
 * Handles a consent result for a native ad request and logs its name. On consent, refusal or a
 * load error it shows the native ad in the given layout at the 300dp height, with the key it was
 * built with. A NativeAdEventListener wraps the caller's callback, so the activity receives the
 * revenue.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities

import android.widget.LinearLayout
import com.google.android.gms.ads.nativead.NativeAdView
import ads.ConsentManager
import ads.callbacks.NativeAdListener as AdLoadCallback
import ads.size.AdSize as NativeAdHeight
import utils.DebugLog

internal class NativeAdConsentHandler(
    private val activity: TutorialActivity,
    private val layout: LinearLayout,
    private val view: NativeAdView,
    private val key: String,
    private val callback: AdLoadCallback?
) :
    (ConsentManager.ConsentResult) -> Unit {
    override fun invoke(result: ConsentManager.ConsentResult) {
        DebugLog.log(activity.getLogTag(), "showNativeAd: ${result.name}")
        when (result) {
            // IGNORE reports failure to the callback, so the caller's failure path runs in place
            // of an ad.
            ConsentManager.ConsentResult.IGNORE -> callback?.onFailed()
            ConsentManager.ConsentResult.DO_NOT_CONSENT,
            ConsentManager.ConsentResult.CONSENT,
            ConsentManager.ConsentResult.LOAD_ERROR,
            -> activity.nativeAdManager?.showNative(
                activity,
                layout,
                "",
                NativeAdHeight.HEIGHT_300DP,
                NativeAdEventListener(callback, activity), key
            )

            else -> {}
        }
    }
}
