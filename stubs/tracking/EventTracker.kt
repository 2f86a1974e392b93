// Stand-in for the analytics event tracker (tracking.EventTracker): writes events to Logcat.
package tracking

import android.content.Context
import android.os.Bundle
import android.util.Log

class EventTracker private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, if (params == null) name else "$name $params")
    }

    companion object {
        private const val TAG = "EventTracker"
        private val instance = EventTracker()

        fun getInstance(context: Context): EventTracker = instance
    }
}
