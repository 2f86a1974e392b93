/*
 * A null activity counts as not alive, so callers may pass a missing one straight in.
 */
package utils

import android.app.Activity

object ActivityUtils {
    /** True while the activity can still show things: neither finishing nor destroyed. */
    fun isAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
