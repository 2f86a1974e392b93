/*
 * Two callbacks, one for each permission kind, with no arguments and no result.
 */
package app.callback

/** Told by MainActivity when a runtime permission the permission screen asked for is granted. */
interface PermissionListener {
    fun onAudioGranted()
    fun onNotificationGranted()
}
