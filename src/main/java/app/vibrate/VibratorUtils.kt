/*
 * Plays a repeating vibration for a given number of seconds, where a numbered type sets the pause
 * between pulses. A public entry point picks the type, either from stored preferences or from a
 * caller-supplied value. It then calls one of the private pattern methods. Each pattern method
 * cancels this instance's previous coroutine scope and starts a new one on the main dispatcher.
 * That loop calls vibrateBurst until its deadline passes or the shared vibrating flag is cleared
 * by cancel.
 */
package app.vibrate

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

import utils.Prefs as PrefUtils

@SuppressLint("WrongConstant")
class VibratorUtils(private val context: Context) {
    /**
     * The vibrator is resolved once, at construction. On API 31 and up it is the default vibrator
     * from VibratorManager, and below that it comes from the older VIBRATOR_SERVICE.
     */
    private val vibrator: Vibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    /**
     * Holds the scope of the pattern that is currently running. Every pattern method cancels the
     * old scope before replacing it, so at most one loop from this instance is active at a time.
     */
    private var job: CoroutineScope? = null
    /**
     * Every loop reads this flag on each pass. Each pattern method sets it to true, and only
     * cancel sets it to false.
     */
    private var vibrating = false

    /**
     * Pauses 50 ms between pulses. The deadline is now plus seconds * 1000, and that product is
     * Int arithmetic, so it wraps for values above 2147483. If seconds is zero or negative, the
     * deadline has already passed and no pulse fires.
     */
    private fun vibrate1(seconds: Int) {
        vibrating = true
        // Cancelling the old scope stops the earlier loop, which would otherwise keep running
        // because vibrating is set back to true just before.
        job?.let { it.cancel() }
        // The loop runs on the main thread, but delay suspends it rather than blocking that
        // thread.
        job = CoroutineScope(Dispatchers.Main)
        job?.let {
            it.launch {
                val endTime = System.currentTimeMillis() + (seconds * 1000)
                // The flag is checked only after each delay, so a cancel takes effect at the next
                // pass.
                while (System.currentTimeMillis() < endTime && vibrating) {
                    vibrateBurst()
                    delay(50L)
                }
            }
        }
    }

    /**
     * Pauses 700 ms between pulses, which leaves about 500 ms of stillness after each 200 ms
     * burst.
     */
    private fun vibrate10(seconds: Int) {
        vibrating = true
        job?.let { it.cancel() }
        job = CoroutineScope(Dispatchers.Main)
        job?.let {
            it.launch {
                val endTime = System.currentTimeMillis() + (seconds * 1000)
                while (System.currentTimeMillis() < endTime && vibrating) {
                    vibrateBurst()
                    delay(700L)
                }
            }
        }
    }

    /**
     * Pauses 800 ms between pulses.
     */
    private fun vibrate11(seconds: Int) {
        vibrating = true
        job?.let { it.cancel() }
        job = CoroutineScope(Dispatchers.Main)
        job?.let {
            it.launch {
                val endTime = System.currentTimeMillis() + (seconds * 1000)
                while (System.currentTimeMillis() < endTime && vibrating) {
                    vibrateBurst()
                    delay(800L)
                }
            }
        }
    }

    /**
     * Pauses 100 ms between pulses.
     */
    private fun vibrate2(seconds: Int) {
        vibrating = true
        job?.let { it.cancel() }
        job = CoroutineScope(Dispatchers.Main)
        job?.let {
            it.launch {
                val endTime = System.currentTimeMillis() + (seconds * 1000)
                while (System.currentTimeMillis() < endTime && vibrating) {
                    vibrateBurst()
                    delay(100L)
                }
            }
        }
    }

    /**
     * Pauses 150 ms between pulses.
     */
    private fun vibrate3(seconds: Int) {
        vibrating = true
        job?.let { it.cancel() }
        job = CoroutineScope(Dispatchers.Main)
        job?.let {
            it.launch {
                val endTime = System.currentTimeMillis() + (seconds * 1000)
                while (System.currentTimeMillis() < endTime && vibrating) {
                    vibrateBurst()
                    delay(150L)
                }
            }
        }
    }

    /**
     * Pauses 200 ms between pulses, roughly as long as each burst.
     */
    private fun vibrate4(seconds: Int) {
        vibrating = true
        job?.let { it.cancel() }
        job = CoroutineScope(Dispatchers.Main)
        job?.let {
            it.launch {
                val endTime = System.currentTimeMillis() + (seconds * 1000)
                while (System.currentTimeMillis() < endTime && vibrating) {
                    vibrateBurst()
                    delay(200L)
                }
            }
        }
    }

    /**
     * Pauses 250 ms between pulses.
     */
    private fun vibrate5(seconds: Int) {
        vibrating = true
        job?.let { it.cancel() }
        job = CoroutineScope(Dispatchers.Main)
        job?.let {
            it.launch {
                val endTime = System.currentTimeMillis() + (seconds * 1000)
                while (System.currentTimeMillis() < endTime && vibrating) {
                    vibrateBurst()
                    delay(250L)
                }
            }
        }
    }

    /**
     * Pauses 300 ms between pulses.
     */
    private fun vibrate6(seconds: Int) {
        vibrating = true
        job?.let { it.cancel() }
        job = CoroutineScope(Dispatchers.Main)
        job?.let {
            it.launch {
                val endTime = System.currentTimeMillis() + (seconds * 1000)
                while (System.currentTimeMillis() < endTime && vibrating) {
                    vibrateBurst()
                    delay(300L)
                }
            }
        }
    }

    /**
     * Pauses 400 ms between pulses.
     */
    private fun vibrate7(seconds: Int) {
        vibrating = true
        job?.let { it.cancel() }
        job = CoroutineScope(Dispatchers.Main)
        job?.let {
            it.launch {
                val endTime = System.currentTimeMillis() + (seconds * 1000)
                while (System.currentTimeMillis() < endTime && vibrating) {
                    vibrateBurst()
                    delay(400L)
                }
            }
        }
    }

    /**
     * Pauses 500 ms between pulses.
     */
    private fun vibrate8(seconds: Int) {
        vibrating = true
        job?.let { it.cancel() }
        job = CoroutineScope(Dispatchers.Main)
        job?.let {
            it.launch {
                val endTime = System.currentTimeMillis() + (seconds * 1000)
                while (System.currentTimeMillis() < endTime && vibrating) {
                    vibrateBurst()
                    delay(500L)
                }
            }
        }
    }

    /**
     * Pauses 600 ms between pulses.
     */
    private fun vibrate9(seconds: Int) {
        vibrating = true
        job?.let { it.cancel() }
        job = CoroutineScope(Dispatchers.Main)
        job?.let {
            it.launch {
                val endTime = System.currentTimeMillis() + (seconds * 1000)
                while (System.currentTimeMillis() < endTime && vibrating) {
                    vibrateBurst()
                    delay(600L)
                }
            }
        }
    }

    /**
     * Pauses 1000 ms between pulses and backs type 0. For example, seconds = 5 fires bursts near
     * 0, 1000, 2000, 3000 and 4000 ms, and then the deadline check ends the loop.
     */
    private fun vibrateDefault(seconds: Int) {
        vibrating = true
        job?.let { it.cancel() }
        job = CoroutineScope(Dispatchers.Main)
        job?.let {
            it.launch {
                val endTime = System.currentTimeMillis() + (seconds * 1000)
                while (System.currentTimeMillis() < endTime && vibrating) {
                    vibrateBurst()
                    delay(1000L)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun vibrateBurst() {
        if (!vibrator.hasVibrator()) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Sử dụng VibrationEffect trên API 26 trở lên
            vibrator.vibrate(VibrationEffect.createOneShot(200, 255))
        } else {
            // Sử dụng API cũ cho các phiên bản cũ hơn
            vibrator.vibrate(200)
        }
    }

    /**
     * Starts nothing when KEY_VIBRATE is false, but it also does not stop a pattern that is
     * already running. A missing TYPE_VIBRATE value maps to type 0. A stored value outside 0 to 11
     * matches no branch, so any current pattern continues.
     */
    fun vibrateByPreference(seconds: Int) {
        if (PrefUtils.getBoolean("KEY_VIBRATE", true)) {
            when (PrefUtils.getInt("TYPE_VIBRATE", 0)) {
                0 -> vibrateDefault(seconds)
                1 -> vibrate1(seconds)
                2 -> vibrate2(seconds)
                3 -> vibrate3(seconds)
                4 -> vibrate4(seconds)
                5 -> vibrate5(seconds)
                6 -> vibrate6(seconds)
                7 -> vibrate7(seconds)
                8 -> vibrate8(seconds)
                9 -> vibrate9(seconds)
                10 -> vibrate10(seconds)
                11 -> vibrate11(seconds)
            }
        }
    }

    /**
     * Uses the same type-to-pattern mapping but ignores the KEY_VIBRATE preference. Types outside
     * 0 to 11 are ignored.
     */
    fun vibrateByType(seconds: Int, type: Int) {
        when (type) {
            0 -> vibrateDefault(seconds)
            1 -> vibrate1(seconds)
            2 -> vibrate2(seconds)
            3 -> vibrate3(seconds)
            4 -> vibrate4(seconds)
            5 -> vibrate5(seconds)
            6 -> vibrate6(seconds)
            7 -> vibrate7(seconds)
            8 -> vibrate8(seconds)
            9 -> vibrate9(seconds)
            10 -> vibrate10(seconds)
            11 -> vibrate11(seconds)
        }
    }

    /**
     * Stops the current pulse and clears the flag. The coroutine scope stays in place until the
     * next pattern call replaces it, and its loop exits once its pending delay ends.
     */
    fun cancel() {
        vibrating = false
        vibrator.cancel()
    }
}
