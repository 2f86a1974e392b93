/*
 * Thin wrappers that build an explicit Intent for a service class and then start it, stop it or
 * look it up among the running services.
 */
package helpers

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** Starts, stops and checks the app's own services. */
object ServiceHelper {
    /** Starts [service] as a foreground service (it must call startForeground). */
    fun start(activity: Activity, service: Class<*>) {
        ContextCompat.startForegroundService(activity, Intent(activity, service))
    }

    fun stop(context: Context, service: Class<*>) {
        context.stopService(Intent(context, service))
    }

    @Suppress("DEPRECATION")
    fun isRunning(context: Context, service: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches by fully qualified class name; on recent Android this deprecated call reports
        // only the caller's own services, which is all this check needs.
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == service.name }
    }
}
