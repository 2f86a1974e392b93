// Stand-in for the ad SDK's interstitial result callback (listener.ShowCallback): true if an ad
// was shown.
package listener

interface ShowCallback {
    fun onResult(isShown: Boolean)
}
