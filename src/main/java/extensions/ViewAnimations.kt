/*
 * Setting the start values first makes each call replay the same animation, even on a view that is
 * already shown.
 */
package extensions

import android.view.View

/** Brings the view in with a short fade and grow from 80 % to its full size. */
fun View.animateIn(duration: Long = 300L) {
    alpha = 0f
    scaleX = 0.8f
    scaleY = 0.8f
    animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(duration).start()
}
