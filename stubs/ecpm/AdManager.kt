// Stand-in for the ad SDK's interstitial manager (ecpm.AdManager). No ad ever fills: nothing
// loads, and a show reports onAdFailed, so the caller's flow goes on.
package ecpm

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import flow.AdFlow

class AdManager private constructor(private val flow: AdFlow, private val ids: Array<String>) {

    private var listener: AdListener? = null

    fun setTimeout(timeout: Long) {}

    fun setPreload(preload: Boolean) {}

    fun setListener(listener: AdListener) {
        this.listener = listener
    }

    fun load(activity: Activity) {
        Log.d(TAG, "load $flow ${ids.joinToString()}: no fill")
    }

    fun isRunning(): Boolean = false

    fun isLoaded(): Boolean = false

    fun showNow(activity: Activity) = notShown()

    fun show(activity: Activity) = notShown()

    fun release() {
        listener = null
    }

    private fun notShown() {
        val l = listener
        Handler(Looper.getMainLooper()).post { l?.onAdFailed() }
    }

    companion object {
        private const val TAG = "AdManager"

        fun createWaterfall(id1: String, id2: String, id3: String): AdManager =
            AdManager(AdFlow.WATERFALL_ECPM, arrayOf(id1, id2, id3))

        fun createFlow(flow: AdFlow, ids: Array<String>): AdManager = AdManager(flow, ids)
    }
}
