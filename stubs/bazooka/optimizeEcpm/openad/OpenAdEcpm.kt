// Stand-in for the app-open ad library (bazooka.optimizeEcpm.openad.OpenAdEcpm). No ad ever
// fills: a load reports start then failure, nothing is available, and a show reports
// onAdShowFailed, so the caller's flow goes on.
package bazooka.optimizeEcpm.openad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

class OpenAdEcpm private constructor() {

    private val handler = Handler(Looper.getMainLooper())
    private var adUnitId = ""
    private var autoLoad = true
    private var vipDevice = false
    private var showingAd = false
    private var loadListener: OpenAdLoadListener? = null
    private var showListener: OpenAdShowListener? = null
    private var currentActivity: WeakReference<Activity>? = null
    private val loadResult = Runnable { loadListener?.onAdFailedToLoad() }

    fun setAdUnitId(id: String) {
        adUnitId = id
    }

    fun setAutoLoad(autoLoad: Boolean) {
        this.autoLoad = autoLoad
    }

    fun setVipDevice(isVip: Boolean) {
        vipDevice = isVip
    }

    fun setShowingAd(showing: Boolean) {
        showingAd = showing
    }

    fun setLoadListener(listener: OpenAdLoadListener?) {
        loadListener = listener
    }

    fun setShowListener(listener: OpenAdShowListener) {
        showListener = listener
    }

    fun isAdAvailable(): Boolean = false

    fun loadAd() {
        loadListener?.onAdStartLoad()
        handler.removeCallbacks(loadResult)
        handler.post(loadResult)
    }

    fun stopLoad() {
        handler.removeCallbacks(loadResult)
    }

    fun prepareShow() {}

    fun showAd() {
        val l = showListener
        handler.post { l?.onAdShowFailed() }
    }

    fun getCurrentActivity(): Activity? = currentActivity?.get()

    fun setCurrentActivity(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    companion object {
        private val shared by lazy { OpenAdEcpm() }

        @JvmStatic
        fun getInstance(): OpenAdEcpm = shared
    }
}
