/*
 * Thin wrapper over Log.d that substitutes a fixed tag when the caller passes none.
 */
package utils

import android.util.Log

object DebugLog {
    fun log(tag: String?, message: String) {
        Log.d(tag ?: "DebugLog", message)
    }
}
