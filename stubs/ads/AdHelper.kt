// Stand-in for the ad SDK's helper (ads.AdHelper): the one call made on it only logs.
package ads

import android.util.Log

object AdHelper {
    fun markAdAccepted() {
        Log.d("AdHelper", "markAdAccepted")
    }
}
