// Stand-in for the Adjust attribution tracker (tracking.AdjustTracker): writes events to Logcat.
package tracking

import android.util.Log
import com.adjust.sdk.AdjustEvent

object AdjustTracker {
    fun trackEvent(event: AdjustEvent) {
        Log.i("AdjustTracker", event.toString())
    }
}
