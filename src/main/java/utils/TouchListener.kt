/*
 * Wraps a DialogTouchListener in a view OnTouchListener that tracks the pressed state itself.
 */
package utils

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import listener.DialogTouchListener

/**
 * Presses the view while touched and reports one event per tap: the lift of a finger that is
 * still over the view.
 */
@SuppressLint("ClickableViewAccessibility")
fun setTouchListener(view: View, listener: DialogTouchListener) {
    view.setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.isPressed = true
            MotionEvent.ACTION_CANCEL -> v.isPressed = false
            MotionEvent.ACTION_UP -> {
                v.isPressed = false
                // event.x and event.y are relative to the view, so a lift at (-5, 10), or at an x
                // equal to the width, falls outside and is ignored.
                if (Rect(0, 0, v.width, v.height).contains(event.x.toInt(), event.y.toInt())) {
                    listener.onTouch(v, event)
                }
            }
        }
        // Consumes every event, so the view's own click handling never sees the touch.
        true
    }
}
