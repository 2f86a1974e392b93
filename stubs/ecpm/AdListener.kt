// Stand-in for the ad SDK's interstitial events (ecpm.AdListener).
package ecpm

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdClosed() {}
    open fun onAdShowed() {}
    open fun onAdFailed() {}
    open fun onPaidEvent(value: Long, currencyCode: String) {}
}
