/*
 * An easing curve that starts at 0 and swings around 1 with a cosine whose amplitude shrinks
 * exponentially as progress grows.
 */
package anim

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.exp

/**
 * A damped spring: overshoots and swings back [frequency] times over the animation, the swing
 * dying away with time constant [damping] (fractions of the duration).
 */
class SpringInterpolator(private val frequency: Float, private val damping: Float) : Interpolator {
    /**
     * With frequency 1 and damping 0.2, input 0.5 gives 1 + e^-2.5 ≈ 1.082, which is past the
     * target of 1.
     */
    override fun getInterpolation(input: Float): Float =
        (1 - exp(-input / damping) * cos(2 * PI * frequency * input)).toFloat()
}
