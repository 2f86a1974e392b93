/*
 * Drives AudioClassificationService under Robolectric with a fake microphone: the AudioRecord
 * shadow serves whatever window is currently in heard, so a test can swap sounds while the service
 * keeps reading. Each test starts the service through a ServiceController and runs main-looper
 * tasks until its overlay view appears in the shadow window manager. It then watches overlay
 * visibility, torch state, the vibrator and MediaClassificationService starts and stops, either
 * while sounds play or after classifier results are pushed straight into onResult. setUp must
 * finish seeding overlay permission, the sound length and the theme rows before any service
 * starts, and tearDown destroys whatever service is still running.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.service

import android.Manifest
import app.vibrate.cameraWithFlash
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.NetworkCapabilities
import android.net.ConnectivityManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.melbeto.findmyphone.whistle.clapeverywhere.App
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.databases.AppDatabase
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import org.tensorflow.lite.support.label.Category
import utils.Prefs
import viewmodels.ThemeViewModel
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class AudioClassificationServiceTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val windowManager = app.getSystemService(WindowManager::class.java)
    /**
     * Non-null only between startService and stopService. stopService clears it so tearDown does
     * not destroy the same service a second time.
     */
    private var controller: ServiceController<AudioClassificationService>? = null

    // What the microphone hears: one 16 kHz window, repeated.
    @Volatile
    private var heard = sound { 0.001f * Random.nextFloat() }

    /**
     * Builds one window of 15600 samples, 0.975 s at 16 kHz, by scaling a float in -1..1 to 16-bit
     * PCM. For example, 0.5f becomes 16383 after the truncating toInt.
     */
    private fun sound(sample: (Int) -> Float) = ShortArray(15600) { (sample(it) * 32767).toInt().toShort() }
    /**
     * Samples 7000 until 7640 are uniform noise in -0.8..0.8 over the faint floor: a 640-sample,
     * 40 ms burst in the middle of the window.
     */
    private val clap = sound { i -> if (i in 7000 until 7640) Random.nextFloat() * 1.6f - 0.8f else 0.001f * Random.nextFloat() }
    /**
     * Near silence for the first 5000 samples, then a half-scale 2000 Hz tone. Since 2000 * i /
     * 16000 advances one full cycle every 8 samples, the tone repeats every 8 samples.
     */
    private val whistle = sound { i -> if (i < 5000) 0.001f * Random.nextFloat() else 0.5f * sin(2 * PI * 2000 * i / 16000).toFloat() }
    /**
     * Steady noise in -0.3..0.3 over the whole window, with no short burst or tone to single out.
     */
    private val noise = sound { Random.nextFloat() * 0.6f - 0.3f }

    @Before
    fun setUp() {
        // Overlay permission is granted up front because every test waits for the service's
        // overlay window before doing anything else.
        ShadowSettings.setCanDrawOverlays(true)
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                    val window = heard
                    // Any requested size is filled by wrapping around the current window, so reads
                    // of any length loop the same sound. heard is read once per call, so a single
                    // read never mixes two sounds.
                    for (i in 0 until size) data[offset + i] = window[i % window.size]
                    return size
                }
            }
        }
        // The clap test expects the overlay to be hidden after idling the main looper for 3
        // seconds with this length stored.
        Prefs.putInt("KEY_SOUND_LENGTH", 2)
        ThemeViewModel().addDataTheme(app)
        // The theme rows written by addDataTheme are polled for rather than assumed present on
        // return. This makes sure a service looking up the selected theme finds the table filled.
        waitUntil { AppDatabase.getInstance(app).themeDao().getThemeById(13L) != null }
    }

    @After
    fun tearDown() {
        controller?.destroy()
    }

    private fun stopService() {
        controller!!.destroy()
        controller = null
    }

    /**
     * Alternates between checking done and running single main-looper tasks until done holds or
     * millis of wall time pass, and reports which happened. The 10 ms sleeps give the recorder and
     * classifier threads time to act. A false result is also meaningful: one test uses it to prove
     * the overlay never appeared.
     */
    private fun waitUntil(millis: Long = 3000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            // One task at a time: the overlay's auto-hide must not run before the check sees it.
            while (true) {
                if (done()) return true
                // Once nothing is queued the inner loop breaks, and the outer loop sleeps instead
                // of spinning.
                if (looper.isIdle) break
                looper.runOneTask()
            }
            Thread.sleep(10)
        }
        return false
    }

    /** Starts the service and waits for its overlay to be added (hidden) to the window manager. */
    private fun startService(listen: Boolean): View {
        // With RECORD_AUDIO granted, the fake microphone feeds the classifier. Tests that pass
        // false push labels through onResult themselves.
        if (listen) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        else shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        controller = Robolectric.buildService(AudioClassificationService::class.java).create()
        assertTrue(waitUntil { overlay() != null })
        // Every test relies on the overlay starting out GONE as its before state.
        return overlay()!!.also { assertEquals(View.GONE, it.visibility) }
    }

    private fun windowViews(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views

    /**
     * The service's overlay is taken to be the most recently added window view.
     */
    private fun overlay(): View? = windowViews().lastOrNull()

    private fun vibrator() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    @Test
    fun clapShowsOverlayWithFeedbackThenHidesAfterSoundLength() {
        val camera = cameraWithFlash(app)
        val view = startService(listen = true)

        heard = clap
        // Visibility, torch and vibration are each awaited on their own, because the feedback need
        // not appear in the same looper task as the overlay.
        assertTrue(waitUntil { view.visibility == View.VISIBLE })
        assertTrue(waitUntil { shadowOf(camera).getTorchMode("0") })
        assertTrue(waitUntil { vibrator().milliseconds > 0 })
        assertEquals(MediaClassificationService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        heard = sound { 0f }
        // With silence playing, 3 seconds of main-looper time runs the delayed hide. Turning the
        // torch off and stopping MediaClassificationService are expected to come with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, view.visibility)
        assertFalse(shadowOf(camera).getTorchMode("0"))
        assertEquals(MediaClassificationService::class.java.name, shadowOf(app).nextStoppedService.component?.className)

        // The foreground notification opens the tutorial.
        val notification = shadowOf(controller!!.get()).lastForegroundNotification
        assertEquals(TutorialActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)

        // The overlay window goes with the service.
        stopService()
        assertFalse(windowViews().contains(view))
    }

    @Test
    fun tapOnOverlayStopsFeedbackAndOpensTheApp() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val camera = cameraWithFlash(app)
        val view = startService(listen = true)
        heard = clap
        assertTrue(waitUntil { view.visibility == View.VISIBLE })
        heard = sound { 0f }

        // Silence is set before the tap so a new clap cannot show the overlay again once the tap
        // hides it.
        view.findViewById<View>(R.id.tvClick).performClick()

        assertTrue(waitUntil { view.visibility == View.GONE && !shadowOf(camera).getTorchMode("0") })
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, opened.component?.className)
        assertTrue(Prefs.getBoolean("SHOW_RATE", false))
    }

    @Test
    fun onlyClapWhistleAndHandsTrigger() {
        // From the microphone: a whistle triggers, silence and noise do not.
        for ((input, shows) in listOf(sound { 0f } to false, noise to false, whistle to true)) {
            heard = input
            val view = startService(listen = true)
            assertEquals(shows, waitUntil(2500) { view.visibility == View.VISIBLE })
            stopService()
        }
        // The labels themselves.
        for ((label, shows) in listOf("Hands" to true, "Clapping" to true, "Speech" to false, "clapping" to false)) {
            val view = startService(listen = false)
            controller!!.get().onResult(Category(label, 0.9f), 0.9f)
            assertEquals(label, shows, waitUntil(300) { view.visibility == View.VISIBLE })
            stopService()
        }
    }

    @Test
    fun defaultThemeGetsPlainOverlayWithItsBackgroundAndOthersTheCustomOne() {
        // Theme 2 gives the plain overlay, which has the tvClick button and a solid
        // GradientDrawable background. Theme 4 gives the custom layout, filled with the name and
        // number from that theme's database row.
        Prefs.save("ID_THEME", 2L)
        val plain = startService(listen = false)
        assertNotNull(plain.findViewById(R.id.tvClick))
        assertEquals(0xFF4A148C.toInt(), (plain.background as GradientDrawable).color?.defaultColor)
        stopService()

        Prefs.save("ID_THEME", 4L)
        val custom = startService(listen = false)
        assertNull(custom.findViewById(R.id.tvClick))
        val theme = AppDatabase.getInstance(app).themeDao().getThemeById(4L)!!
        assertEquals(theme.name, custom.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(theme.numberPhone, custom.findViewById<TextView>(R.id.tvNumberPhone).text.toString())
    }

    @Test
    fun feedbackSwitchedOffInTheStoreStaysOff() {
        val camera = cameraWithFlash(app)
        Prefs.putBoolean("KEY_FLASH", false)
        Prefs.putBoolean("KEY_VIBRATE", false)
        Prefs.putBoolean("KEY_SOUND", false)
        val view = startService(listen = false)
        controller!!.get().onResult(Category("Clapping", 0.9f), 0.9f)
        assertTrue(waitUntil { view.visibility == View.VISIBLE })
        // The short wall-clock wait lets any late feedback begin before the negatives are checked.
        // With all three switches off, no service at all may be started.
        Thread.sleep(300)
        assertFalse(shadowOf(camera).getTorchMode("0"))
        assertFalse(vibrator().isVibrating)
        assertNull(shadowOf(app).nextStartedService)
    }
}
