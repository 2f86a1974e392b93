/*
 * Blinks the camera torch in one of twelve fixed on/off patterns for a given number of seconds,
 * running each pattern as a loop on a background coroutine. flash reads the on/off switch and
 * pattern number from preferences, while flashWithType takes the pattern number directly. Each
 * start method cancels the running scope before launching a new one, so a new request replaces the
 * old pattern. Every toggle goes through setTorch, which cancels the pattern if no camera with a
 * flash unit is found or the camera call fails. stop only cancels the loop, and resetTorch is what
 * switches the torch off.
 */
package app.vibrate

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.Prefs as PreferenceStore

class FlashlightController(private val context: Context) {

    private var delay: Long? = 100
    private var savedDelay: Long? = delay


    /**
     * Scope of the pattern now running, or null before the first one. Each start method cancels it
     * and replaces it. The old loop ends at its next delay, which throws on cancellation.
     */
    private var job: CoroutineScope? = null
    //0
    private fun startFlashDefault(seconds: Int) {
        // Int arithmetic: seconds above 2147483 wraps negative, like zero or negative seconds, so
        // the loop never runs. The end time is checked only at the top of each cycle, so the last
        // cycle can run past it. Here each cycle is 400 ms on and 400 ms off. For 3 seconds,
        // cycles start at 0, 800, 1600 and 2400 ms, giving four flashes that end near 3200 ms.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).apply {
            launch {
                val duration = seconds * 1000
                val endTime = System.currentTimeMillis() + duration

                while (System.currentTimeMillis() < endTime) {
                    setTorch(true)

                    delay(400)
                    setTorch(false)

                    delay(400)
                }
            }
        }
    }
    //1
    private fun startFlashLight1(seconds: Int) {
        // 50 ms on, 50 ms off: a 100 ms cycle, about ten flashes a second.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).apply {
            launch {
                val duration = seconds * 1000
                val endTime = System.currentTimeMillis() + duration

                while (System.currentTimeMillis() < endTime) {
                    setTorch(true)

                    delay(50)
                    setTorch(false)

                    delay(50)
                }
            }
        }
    }
    //10
    private fun startFlashLight10(seconds: Int) {
        // Short 50 ms flash, then 800 ms dark: an 850 ms cycle.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).apply {
            launch {
                val duration = seconds * 1000
                val endTime = System.currentTimeMillis() + duration

                while (System.currentTimeMillis() < endTime) {
                    setTorch(true)

                    delay(50)
                    setTorch(false)

                    delay(800)
                }
            }
        }
    }
    //11
    private fun startFlashLight11(seconds: Int) {
        // 50 ms flash, then 400 ms dark: a 450 ms cycle.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).apply {
            launch {
                val duration = seconds * 1000
                val endTime = System.currentTimeMillis() + duration

                while (System.currentTimeMillis() < endTime) {
                    setTorch(true)

                    delay(50)
                    setTorch(false)

                    delay(400)
                }
            }
        }
    }
    //2
    private fun startFlashLight2(seconds: Int) {
        // Even 150 ms on and off: a 300 ms cycle.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).apply {
            launch {
                val duration = seconds * 1000
                val endTime = System.currentTimeMillis() + duration

                while (System.currentTimeMillis() < endTime) {
                    setTorch(true)

                    delay(150)
                    setTorch(false)

                    delay(150)
                }
            }
        }
    }
    //3
    private fun startFlashLight3(seconds: Int) {
        // Even 300 ms on and off: a 600 ms cycle.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).apply {
            launch {
                val duration = seconds * 1000
                val endTime = System.currentTimeMillis() + duration

                while (System.currentTimeMillis() < endTime) {
                    setTorch(true)

                    delay(300)
                    setTorch(false)

                    delay(300)
                }
            }
        }

    }
    //4
    private fun startFlashLight4(seconds: Int) {
        // 700 ms on and off, a 1400 ms cycle. For 2 seconds, cycles start at 0 and 1400 ms, so
        // there are two flashes ending near 2800 ms.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).apply {
            launch {
                val duration = seconds * 1000
                val endTime = System.currentTimeMillis() + duration

                while (System.currentTimeMillis() < endTime) {
                    setTorch(true)

                    delay(700)
                    setTorch(false)

                    delay(700)
                }
            }
        }
    }
    //5
    private fun startFlashLight5(seconds: Int) {
        // One second on, one second off.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).apply {
            launch {
                val duration = seconds * 1000
                val endTime = System.currentTimeMillis() + duration

                while (System.currentTimeMillis() < endTime) {
                    setTorch(true)

                    delay(1000)
                    setTorch(false)

                    delay(1000)
                }
            }
        }
    }
    //6
    private fun startFlashLight6(seconds: Int) {
        // Mostly lit: one second on with a 50 ms gap.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).apply {
            launch {
                val duration = seconds * 1000
                val endTime = System.currentTimeMillis() + duration

                while (System.currentTimeMillis() < endTime) {
                    setTorch(true)

                    delay(1000)
                    setTorch(false)

                    delay(50)
                }
            }
        }
    }
    //7
    private fun startFlashLight7(seconds: Int) {
        // One second on, 200 ms off: a 1200 ms cycle.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).apply {
            launch {
                val duration = seconds * 1000
                val endTime = System.currentTimeMillis() + duration

                while (System.currentTimeMillis() < endTime) {
                    setTorch(true)

                    delay(1000)
                    setTorch(false)

                    delay(200)
                }
            }
        }
    }
    //8
    private fun startFlashLight8(seconds: Int) {
        // One second on, 500 ms off: a 1500 ms cycle.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).apply {
            launch {
                val duration = seconds * 1000
                val endTime = System.currentTimeMillis() + duration

                while (System.currentTimeMillis() < endTime) {
                    setTorch(true)

                    delay(1000)
                    setTorch(false)

                    delay(500)
                }
            }
        }
    }
    //9
    private fun startFlashLight9(seconds: Int) {
        // One second on, 650 ms off: a 1650 ms cycle.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).apply {
            launch {
                val duration = seconds * 1000
                val endTime = System.currentTimeMillis() + duration

                while (System.currentTimeMillis() < endTime) {
                    setTorch(true)

                    delay(1000)
                    setTorch(false)

                    delay(650)
                }
            }
        }
    }


    // Checks whether the device has a camera flash
    private fun hasFlash(): Boolean {
        // Gates only flash; flashWithType starts a pattern without this check.
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    // Stop the flash job after a camera error
    private fun stopAfterError() {

        // Called from setTorch inside the pattern coroutine, so it cancels the loop's own scope.
        // The loop then stops at its next delay.
        stop()

    }

    fun stop() {

        // Leaves the torch in whatever state the last setTorch call set. Does nothing before the
        // first pattern is started.
        job?.cancel()

    }

    fun setTorch(enable: Boolean) {
        try {
            // Asks for the camera list on every toggle rather than caching a camera id. It runs on
            // a Default dispatcher thread when called from a pattern.
            val cameraIds = cameraManager?.cameraIdList
            if (cameraIds.isNullOrEmpty()) {
                stopAfterError()
                return
            }

            // Picks the first camera whose characteristics report a flash unit. resetTorch picks
            // the same way, so both act on the same camera.
            val cameraId = cameraIds.firstOrNull { id ->
                cameraManager?.getCameraCharacteristics(id)?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }

            if (cameraId != null) {
                cameraManager?.setTorchMode(cameraId, enable)
            } else {
                stopAfterError()
            }
        } catch (e: CameraAccessException) {
            // Camera errors are not rethrown. They end the running pattern instead.
            stopAfterError()
        } catch (e: IllegalArgumentException) {
            stopAfterError()
        }
    }

    /**
     * A property initializer, so it runs during construction along with the other fields, before
     * any method can use it.
     */
    private val cameraManager: CameraManager? =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?

    fun flash(seconds: Int) {
        // Defaults to flashing when the key was never stored.
        val shouldFlash = PreferenceStore.getBoolean("KEY_FLASH", true)
        if (shouldFlash) {
            // Returning here leaves any running pattern untouched.
            if (!hasFlash()) {
                return
            }
            // Defaults to pattern 0. A stored value outside 0 to 11 matches no branch, so nothing
            // starts and the current pattern keeps running.
            val type = PreferenceStore.getInt("TYPE_FLASH", 0)

            when (type) {
                0 -> startFlashDefault(seconds)
               1 -> startFlashLight1(seconds)
               2 -> startFlashLight2(seconds)
               3 -> startFlashLight3(seconds)
               4 -> startFlashLight4(seconds)
               5 -> startFlashLight5(seconds)
               6 -> startFlashLight6(seconds)
               7 -> startFlashLight7(seconds)
               8 -> startFlashLight8(seconds)
               9 -> startFlashLight9(seconds)
               10 -> startFlashLight10(seconds)
               11 -> startFlashLight11(seconds)
            }
        }
    }



    // Flash based on type
    fun flashWithType(seconds: Int, type: Int) {
        // Same mapping as flash, but without the preference or flash-hardware checks. An unknown
        // type does nothing.
        when (type) {
            0 -> startFlashDefault(seconds)
           1 -> startFlashLight1(seconds)
           2 -> startFlashLight2(seconds)
           3 -> startFlashLight3(seconds)
           4 -> startFlashLight4(seconds)
           5 -> startFlashLight5(seconds)
           6 -> startFlashLight6(seconds)
           7 -> startFlashLight7(seconds)
           8 -> startFlashLight8(seconds)
           9 -> startFlashLight9(seconds)
           10 -> startFlashLight10(seconds)
           11 -> startFlashLight11(seconds)
        }
    }

    // Torch reset
    fun resetTorch(context: Context) {
        // Uses the context passed in rather than the one held by the class.
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val cameraIds = manager.cameraIdList
            if (cameraIds.isNullOrEmpty()) {
                stopAfterError()
                return
            }

            // The same camera that setTorch lights: the first one with a flash unit.
            val cameraId = cameraIds.firstOrNull { id ->
                manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }

            if (cameraId != null) {
                try {
                    // On success the running pattern is not cancelled, so its next cycle can light
                    // the torch again. Call stop first for the torch to stay off.
                    manager.setTorchMode(cameraId, false)
                } catch (e: CameraAccessException) {
                    // A failure here is only printed and does not cancel the pattern, unlike the
                    // outer catches.
                    e.printStackTrace()
                }
            } else {
                // With no flash unit on any camera there is no torch to switch off; only the job
                // is cancelled.
                stopAfterError()
            }
        } catch (e: CameraAccessException) {
            // Failures while listing cameras or reading their characteristics cancel the pattern
            // as well as printing the trace.
            stopAfterError()
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            stopAfterError()
            e.printStackTrace()
        }
    }

}
