// Stand-in for the ad revenue tracker (revenue.AdRevenueTracker): writes paid events to Logcat.
package revenue

import android.util.Log

object AdRevenueTracker {
    fun logRevenue(value: Long, currencyCode: String) {
        Log.i("AdRevenueTracker", "paid event: $value $currencyCode")
    }
}
