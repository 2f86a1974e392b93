// Stand-in for the ad SDK's native-ad outcome listener (ads.callbacks.NativeAdListener): closed
// (nothing shown), shown, or failed.
package ads.callbacks

interface NativeAdListener {
    fun onClosed() {}
    fun onShown() {}
    fun onFailed() {}
}
