// Stand-in for TensorFlow Lite task-core BaseOptions (org.tensorflow.lite.task.core): only the
// builder and thread count that the audio service sets.
package org.tensorflow.lite.task.core

/**
 * Keeps only the thread count, while TensorFlow Lite's BaseOptions can also select GPU or NNAPI
 * delegates.
 */
class BaseOptions private constructor(val numThreads: Int) {

    class Builder internal constructor() {
        private var numThreads = -1

        fun setNumThreads(numThreads: Int): Builder = apply { this.numThreads = numThreads }

        fun build(): BaseOptions = BaseOptions(numThreads)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
