// Stand-in for the ad SDK's native-ad manager (ads.core.NativeAdManager). No native ad ever fills:
// a show reports onFailed and the container stays empty.
package ads.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import ads.size.AdSize
import flow.AdFlow

class NativeAdManager private constructor(private val ids: List<String>) {

    fun showNative(
        context: Context,
        container: LinearLayout,
        template: String,
        size: AdSize,
        callback: AdCallback,
        keyNative: String
    ) {
        Handler(Looper.getMainLooper()).post { callback.onFailed() }
    }

    fun dismiss(keyNative: String?) {}

    companion object {
        fun create(id1: String, id2: String, id3: String): NativeAdManager = NativeAdManager(listOf(id1, id2, id3))

        fun createWithKeys(flow: AdFlow, ids: Array<String>): NativeAdManager = NativeAdManager(ids.toList())
    }
}
