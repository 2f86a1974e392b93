// Stand-in for the ScaleRatingBar view of the rating-bar library (com.willy.ratingbar): a row of
// five stars drawn as plain shapes; a tap or drag sets whole stars and tells the listener.
package com.willy.ratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The attributes go only to LinearLayout, so the library's srb_ XML settings (star count, rating,
 * step size, drawables) are ignored here, and the count is always five.
 */
class ScaleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: ScaleRatingBar, rating: Float, fromUser: Boolean)
    }

    private val stars = List(NUM_STARS) { Star(context) }
    private var listener: OnRatingChangeListener? = null

    private var current = 0f

    var rating: Float
        get() = current
        set(value) = update(value, false)

    init {
        orientation = HORIZONTAL
        stars.forEach { addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)) }
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // This gives whole stars only, one per fifth of the width, whereas the library's
                // bar also honours a step size such as half stars.
                val star = (event.x / width * NUM_STARS).toInt().coerceIn(0, NUM_STARS - 1) + 1
                update(star.toFloat(), true)
            }
        }
        return true
    }

    private fun update(value: Float, fromUser: Boolean) {
        val clamped = value.coerceIn(0f, NUM_STARS.toFloat())
        val changed = clamped != current
        current = clamped
        stars.forEachIndexed { i, star -> star.filled = i < clamped }
        if (changed) listener?.onRatingChange(this, clamped, fromUser)
    }

    private class Star(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path = Path()

        var filled = false
            set(value) {
                field = value
                invalidate()
            }

        override fun onDraw(canvas: Canvas) {
            val r = min(width, height) / 2f * 0.9f
            val cx = width / 2f
            val cy = height / 2f
            path.reset()
            for (i in 0 until 10) {
                val radius = if (i % 2 == 0) r else r * 0.45f
                val angle = -PI / 2 + i * PI / 5
                val x = cx + (radius * cos(angle)).toFloat()
                val y = cy + (radius * sin(angle)).toFloat()
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            paint.style = Paint.Style.FILL
            paint.color = if (filled) Color.rgb(0xFF, 0xC1, 0x07) else Color.rgb(0xD6, 0xD6, 0xD6)
            canvas.drawPath(path, paint)
        }
    }

    companion object {
        private const val NUM_STARS = 5
    }
}
