// Stand-in for the ad SDK's load timeout (config.TimeoutTimer): runs the onFinish action on the
// main thread once the started time has passed, unless cancelled first.
package config

import android.os.Handler
import android.os.Looper

class TimeoutTimer private constructor() {

    private val handler = Handler(Looper.getMainLooper())
    private var action: (() -> Unit)? = null
    private val fire = Runnable { action?.invoke() }

    fun start(millis: Long) {
        handler.removeCallbacks(fire)
        handler.postDelayed(fire, millis)
    }

    fun onFinish(action: () -> Unit) {
        this.action = action
    }

    fun cancel() {
        handler.removeCallbacks(fire)
    }

    companion object {
        fun create(): TimeoutTimer = TimeoutTimer()
    }
}
