// Stand-in for the ad SDK's native-ad events (ads.core.AdCallback).
package ads.core

abstract class AdCallback {
    open fun onClosed() {}
    open fun onShown() {}
    open fun onFailed() {}
    open fun onRevenue(value: Long, currencyCode: String) {}
}
