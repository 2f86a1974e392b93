// Stand-in for the ad SDK's remote on/off switch for ads (ads.fullscreen.AdConfig): answers its
// default (enabled; the ads themselves never fill).
package ads.fullscreen

class AdConfig private constructor() {

    val isEnabled: Boolean = true

    fun initialize() {}

    companion object {
        private val instance = AdConfig()

        fun get(): AdConfig = instance
    }
}
