/*
 * Single-method callback; the event it gets is the ACTION_UP that ended the tap.
 */
package listener

import android.view.MotionEvent
import android.view.View

/** Receives one tap (see utils.setTouchListener) on a view it was set on. */
interface DialogTouchListener {
    fun onTouch(view: View?, event: MotionEvent)
}
