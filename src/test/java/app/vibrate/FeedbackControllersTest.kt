/*
 * Robolectric tests that drive FlashlightController and VibratorUtils through the settings they
 * read from Prefs, and watch the shadowed torch and vibrator. The flash tests sample the torch
 * against the wall clock through changes. The vibration test steps the main looper in 10 ms
 * increments and checks the spacing and length of the bursts. Each test writes its on/off flag and
 * pattern type first, then starts the controller and checks the rhythm, or checks that nothing
 * happened.
 */
package app.vibrate

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.SystemClock
import android.os.VibratorManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import utils.Prefs
import java.time.Duration

/** A back camera with a flash unit, its torch off. */
internal fun cameraWithFlash(context: Context): CameraManager {
    shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
    val cameraManager = context.getSystemService(CameraManager::class.java)
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
    shadowOf(cameraManager).addCamera("0", characteristics)
    // Starting with the torch off means the first true that changes records is a real switch-on.
    cameraManager.setTorchMode("0", false)
    return cameraManager
}

@RunWith(RobolectricTestRunner::class)
class FeedbackControllersTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Samples [read] every 10 ms for [millis] ms and returns the times (ms) at which it changed. */
    private fun changes(millis: Long, step: () -> Unit = {}, read: () -> Boolean): List<Pair<Long, Boolean>> {
        val start = System.currentTimeMillis()
        val seen = mutableListOf<Pair<Long, Boolean>>()
        // Starting from false means an initial true sample is recorded, while an initial false is
        // not; a torch that is on from the start gives a first entry near (0, true).
        var last = false
        while (System.currentTimeMillis() - start < millis) {
            // step runs before each sample; every test here leaves it as the empty default.
            step()
            val now = read()
            if (now != last) seen += (System.currentTimeMillis() - start) to now
            last = now
            Thread.sleep(10)
        }
        return seen
    }

    @Test
    fun flashPatternFromStoreSwitchesTorchInRhythmAndStops() {
        val cameraManager = cameraWithFlash(context)
        Prefs.putBoolean("KEY_FLASH", true)
        Prefs.putInt("TYPE_FLASH", 0) // 400 ms on, 400 ms off

        FlashlightController(context).flash(1)
        val seen = changes(2500) { shadowOf(cameraManager).getTorchMode("0") }

        // Two on/off cycles start within the second, the last one completes, then nothing more.
        assertEquals(listOf(true, false, true, false), seen.map { it.second })
        // This is the time between the first on and the first off; the 250 to 650 ms window allows
        // for 10 ms sampling and thread scheduling around the 400 ms pattern.
        val onFor = seen[1].first - seen[0].first
        assertTrue("torch on for $onFor ms", onFor in 250..650)
        // Two 800 ms cycles end near 1600 ms, so a change after 2200 ms would mean the pattern
        // kept running.
        assertTrue("ended at ${seen.last().first} ms", seen.last().first < 2200)
    }

    @Test
    fun flashOffInStoreLeavesTorchDark() {
        val cameraManager = cameraWithFlash(context)
        Prefs.putBoolean("KEY_FLASH", false)

        FlashlightController(context).flash(1)

        // An empty list means the torch was never seen on during the 600 ms.
        assertTrue(changes(600) { shadowOf(cameraManager).getTorchMode("0") }.isEmpty())
    }

    @Test
    fun vibrationPatternFromStoreVibratesInItsRhythm() {
        val vibrator = context.getSystemService(VibratorManager::class.java).defaultVibrator
        Prefs.putBoolean("KEY_VIBRATE", true)
        Prefs.putInt("TYPE_VIBRATE", 10) // a 200 ms burst every 700 ms

        VibratorUtils(context).vibrateByPreference(2)
        // The main looper's clock runs in 10 ms steps, never ahead of the wall clock that the
        // pattern's end time uses; each step's state is sampled on the looper's clock.
        val looper = shadowOf(Looper.getMainLooper())
        // idle runs what the controller has posted so far; the loop below then advances the looper
        // clock itself.
        looper.idle() // the pattern starts and takes its end time now
        val wallStart = System.currentTimeMillis()
        val clockStart = SystemClock.uptimeMillis()
        val starts = mutableListOf<Long>()
        var wasVibrating = false
        while (SystemClock.uptimeMillis() - clockStart < 3000) {
            looper.idleFor(Duration.ofMillis(10))
            val clock = SystemClock.uptimeMillis() - clockStart
            // For example, at a looper time of 500 ms with only 480 ms of wall time passed, the
            // loop sleeps 10 ms before sampling.
            if (clock > System.currentTimeMillis() - wallStart) Thread.sleep(10)
            val vibrating = shadowOf(vibrator).isVibrating
            // Only rising edges are recorded, so each burst adds one start time.
            if (vibrating && !wasVibrating) starts += clock
            wasVibrating = vibrating
        }

        // Three bursts 700 ms apart, each lasting 200 ms, and none after the 2 seconds.
        val gaps = starts.zipWithNext { a, b -> b - a }
        // Three bursts give two gaps; for example, starts at 10, 710 and 1410 ms give gaps of 700
        // and 700.
        assertEquals(2, gaps.size)
        assertTrue("gaps $gaps", gaps.all { it in 690L..710L })
        // milliseconds holds the duration of the last vibration the shadow saw, so this checks the
        // burst length.
        assertEquals(200L, shadowOf(vibrator).milliseconds)
    }

    @Test
    fun vibrationOffInStoreDoesNotVibrate() {
        val vibrator = context.getSystemService(VibratorManager::class.java).defaultVibrator
        Prefs.putBoolean("KEY_VIBRATE", false)

        VibratorUtils(context).vibrateByPreference(2)
        // Gives any posted work 500 ms of looper time before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertFalse(shadowOf(vibrator).isVibrating)
    }
}
