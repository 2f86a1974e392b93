/*
 * Tasks passed to post and postDelayed run in order on the main thread's looper. Tasks passed to
 * execute run one at a time, in submission order, on a single background thread. The one instance
 * is built on the first call to get.
 */
package utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs work on the main thread ([post], [postDelayed]) or on one background thread ([execute]). */
class TaskScheduler private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val background: ExecutorService = Executors.newSingleThreadExecutor()

    fun post(task: () -> Unit) {
        mainHandler.post(task)
    }

    fun postDelayed(task: () -> Unit, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    fun execute(task: () -> Unit) {
        background.execute(task)
    }

    companion object {
        private val instance by lazy { TaskScheduler() }

        fun get(): TaskScheduler = instance
    }
}
