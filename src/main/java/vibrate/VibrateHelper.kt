/*
 * Sends the user to system screens that let the app keep running in the background: the
 * battery-optimisation exemption, and an autostart page from AppConfig when it has one. A missing
 * screen either falls back to another or is only logged, rather than crashing.
 */
package vibrate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import config.AppConfig

/** Keeps the listening service alive: battery-optimisation allowance and the maker's autostart list. */
object VibrateHelper {
    fun isBatteryAllowed(activity: Activity): Boolean {
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        // True once the user has exempted this package from battery optimisation.
        return powerManager.isIgnoringBatteryOptimizations(activity.packageName)
    }

    /** Asks the user to exempt the app from battery optimisation. */
    @SuppressLint("BatteryLife")
    fun requestBatteryAllowance(activity: Activity) {
        try {
            activity.startActivity(
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${activity.packageName}"))
            )
        } catch (e: ActivityNotFoundException) {
            // Some devices have no per-app request screen, so the general exemption list is tried
            // instead.
            openSettings(activity, Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        }
    }

    /** Opens the maker's autostart list, or the app's settings page on other devices. */
    fun openAutoStartSettings(activity: Activity) {
        // A null from AppConfig means no maker page is known, so the app's details page is opened
        // instead.
        val intent = AppConfig.shared.get().autoStartIntent(activity)
            ?: Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}"))
        openSettings(activity, intent)
    }

    /**
     * Missing screens and refused launches are only logged, so the caller carries on.
     */
    private fun openSettings(activity: Activity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
