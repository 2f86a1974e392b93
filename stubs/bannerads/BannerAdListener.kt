// Stand-in for the ad SDK's banner events (bannerads.BannerAdListener).
package bannerads

abstract class BannerAdListener {
    open fun onAdClicked() {}
    open fun onAdFailedToLoad() {}
    open fun onAdLoaded() {}
    open fun onPaidEvent(value: Long, currencyCode: String) {}
}
