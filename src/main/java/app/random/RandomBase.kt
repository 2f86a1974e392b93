package app.random

import java.util.Random

/** A [RandomSource] that draws its numbers from the [Random] that [getRandom] hands back. */
abstract class RandomBase : RandomSource() {
    abstract fun getRandom(): Random

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextInt(until: Int): Int = getRandom().nextInt(until)
}
