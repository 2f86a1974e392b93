/*
 * Stores three remove-ads flags as booleans through Prefs and reads them back, blocking the
 * calling thread with runBlocking on every access. getVipDevice combines the three flags, and
 * clearRemoveAds resets them all to false.
 */
package ads.fullscreen

import kotlinx.coroutines.runBlocking
import utils.Prefs

class IapCache {
    companion object {

        fun getVipDevice(): Boolean {
            // True if any flag is stored true; || short-circuits, so later keys are not loaded
            // once one is true.
            return runBlocking { getRemoveAdsMonth() || getRemoveAdsYear() || getRemoveAdsLifeTime() }
        }

        fun clearRemoveAds() {
            runBlocking {
                Prefs.save("REMOVE_ADS_MONTH", false)
                Prefs.save("REMOVE_ADS_YEAR", false)
                Prefs.save("REMOVE_ADS_LIFE_TIME", false)
            }
        }

        fun getRemoveAdsMonth(): Boolean {
            // A missing or null stored value reads as false, so an unset flag counts as not
            // purchased.
            return runBlocking { Prefs.load<Boolean?>("REMOVE_ADS_MONTH") ?: false }
        }

        /**
         * The true default lets a bare call record the flag, while passing false clears it.
         */
        fun saveRemoveAdsMonth(value: Boolean = true) {
            runBlocking { Prefs.save("REMOVE_ADS_MONTH", value) }
        }

        fun getRemoveAdsYear(): Boolean {
            return runBlocking { Prefs.load<Boolean?>("REMOVE_ADS_YEAR") ?: false }
        }

        fun saveRemoveAdsYear(value: Boolean = true) {
            runBlocking { Prefs.save("REMOVE_ADS_YEAR", value) }
        }

        fun getRemoveAdsLifeTime(): Boolean {
            return runBlocking { Prefs.load<Boolean?>("REMOVE_ADS_LIFE_TIME") ?: false }
        }

        fun saveRemoveAdsLifeTime(value: Boolean = true) {
            runBlocking { Prefs.save("REMOVE_ADS_LIFE_TIME", value) }
        }

        // VIP is enabled unless a stored value says otherwise
        fun getEnableVip(): Boolean {
            return runBlocking { Prefs.load<Boolean?>("ENABLE_VIP") ?: true }
        }
    }
}
