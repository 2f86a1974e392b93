package app.platform

import app.random.RandomSource
import app.random.system.SystemRandom

/** The platform's defaults, reached through [instance]. */
class PlatformSupport {
    fun defaultRandom(): RandomSource = SystemRandom()

    companion object {
        val instance = PlatformSupport()
    }
}
