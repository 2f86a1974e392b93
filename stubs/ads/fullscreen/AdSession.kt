// Stand-in for the ad SDK's interstitial session counter (ads.fullscreen.AdSession).
package ads.fullscreen

class AdSession private constructor() {

    fun reset() {}

    companion object {
        private val instance = AdSession()

        fun get(): AdSession = instance
    }
}
