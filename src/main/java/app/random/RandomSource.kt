package app.random

import app.platform.PlatformSupport
import java.io.Serializable

abstract class RandomSource {

    abstract fun nextInt(): Int

    abstract fun nextInt(until: Int): Int

    class DefaultRandomSource : RandomSource(), Serializable {
        // Stands in for the shared instance when serialized and resolves back to it.
        private companion object DefaultRandomHolder : Serializable {
            private fun readResolve(): Any = Default
        }
        private fun writeReplace(): Any = DefaultRandomHolder

        override fun nextInt(): Int = defaultSource.nextInt()
        override fun nextInt(until: Int): Int = defaultSource.nextInt(until)
    }

    companion object {
        /** A [RandomSource] that generates numbers using the default implementation provided by the platform. */
        val Default: DefaultRandomSource = DefaultRandomSource()

        /**
         * Fetched once from the platform when the companion object initializes; every
         * DefaultRandomSource, even one built directly, forwards both nextInt calls to this one
         * source.
         */
        val defaultSource: RandomSource = PlatformSupport.instance.defaultRandom()
    }
}
