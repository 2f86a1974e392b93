/*
 * Helpers that pass URLs and text to other apps through implicit intents started from the given
 * activity.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object AppHelper {
    /** Opens the developer's page in the store app, or on the web without one. */
    fun openDeveloperPage(activity: Activity, developerName: String) {
        try {
            // The market: scheme opens the store app. If no app can handle it, the catch falls
            // back to the web page for the same name.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:$developerName")))
        } catch (e: ActivityNotFoundException) {
            openUrl(activity, "https://play.google.com/store/apps/developer?id=$developerName")
        }
    }

    fun openUrl(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // If no app can open the URL, the failure is only logged and the caller gets no
            // signal.
            e.printStackTrace()
        }
    }

    /** Shares [message] followed by [link] through the system share sheet. */
    fun shareApp(activity: Activity, message: String, link: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "$message\n$link")
        // The chooser makes the user pick a target each time, and its title is left null.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
