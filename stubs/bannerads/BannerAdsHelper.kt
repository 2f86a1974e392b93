// Stand-in for the ad SDK's banner helper (bannerads.BannerAdsHelper). No banner ever fills: a
// load or show reports onAdFailedToLoad to the listener and the container stays empty.
package bannerads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import adsize.BannerSize
import flow.AdFlow

class BannerAdsHelper private constructor(private val ids: List<String?>) {

    private var listener: BannerAdListener? = null

    fun setListener(listener: BannerAdListener?) {
        this.listener = listener
    }

    fun setRefreshEnabled(enabled: Boolean) {}

    fun loadBanner(context: Context, container: ViewGroup, size: BannerSize) = noFill()

    fun show(activity: Activity?) = noFill()

    fun destroy() {
        listener = null
    }

    private fun noFill() {
        val l = listener
        Handler(Looper.getMainLooper()).post { l?.onAdFailedToLoad() }
    }

    companion object {
        fun create(bannerId: String, mediumRectangleId: String?, interstitialId: String?): BannerAdsHelper =
            BannerAdsHelper(listOf(bannerId, mediumRectangleId, interstitialId))

        fun createMediation(flow: AdFlow, ids: Array<String>): BannerAdsHelper = BannerAdsHelper(ids.toList())
    }
}
