/*
 * Runs the launch path end to end with native graphics: the launcher intent's TutorialActivity,
 * its pager, SplashActivity, and the first navigation destination in MainActivity. Activities are
 * not chained for the test; each step reads the intent the previous activity started from its
 * shadow and builds the next activity from it. The main looper is idled between steps so delayed
 * work runs. The two tests split on the Prefs flags set before launch: a first run ends on the
 * language screen, a returning user on home.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import utils.Prefs
import java.io.File
import java.time.Duration

/**
 * Starts the app from the manifest's launcher, goes through onboarding (remote config, consent,
 * app-open ad, the intro pages) and the splash to MainActivity's first screen, writing a PNG of
 * each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The directory is created at construction so save can write into it. The path is relative to
     * the working directory the tests run in.
     */
    private val screens = File("target/screens").apply { mkdirs() }

    @Test
    fun launcherGoesThroughOnboardingToMainActivity() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(TutorialActivity::class.java.name, launch.component!!.className)
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, launch).setup().get()
        idle(1000)

        val pager = tutorial.findViewById<ViewPager2>(R.id.vp_tutorial)
        val next = tutorial.findViewById<TextView>(R.id.tvNext)
        val pages = pager.adapter!!.itemCount
        // Each tap on tvNext must advance exactly one page. After the tap for page n, the
        // zero-based currentItem is n - 1, so page 4 ends at item 3.
        assertEquals(4, pages)
        save(tutorial, "1_tutorial_page_1")
        for (page in 2..pages) {
            tap(next)
            assertEquals(page - 1, pager.currentItem)
            save(tutorial, "1_tutorial_page_$page")
        }
        // On the last page the button reads text_continue, and the next tap leaves the tutorial
        // for the splash.
        assertEquals(app.getString(R.string.text_continue), next.text.toString())

        tap(next)
        val splashIntent = waitForStart(tutorial)
        assertEquals(SplashActivity::class.java.name, splashIntent.component!!.className)
        // Completing the tutorial stores IS_OPENED_TUTORIAL, the same flag the second test presets
        // to reach the returning-user path.
        assertTrue(Prefs.getBoolean("IS_OPENED_TUTORIAL", false))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        save(splash, "2_splash")

        // 1.5 s of main-looper time lets the splash's delayed work run before MainActivity's
        // intent is looked for.
        idle(1500)
        val mainIntent = waitForStart(splash)
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        idle(1000)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A first run starts on the language screen.
        assertEquals(R.id.languageFragment, host.navController.currentDestination!!.id)
        assertNotNull(host.childFragmentManager.primaryNavigationFragment?.view)
        save(main, "3_main_language")
    }

    @Test
    fun returningUserLandsOnTheLastPageAndMainStartsAtHome() {
        // Both flags preset make a returning user: the pager opens on its last page and
        // MainActivity starts at home instead of the language screen.
        Prefs.putBoolean("IS_OPENED_TUTORIAL", true)
        Prefs.putBoolean("INSTALLED_SYSTEM_LANGUAGE", true)
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        idle(1000)

        val pager = tutorial.findViewById<ViewPager2>(R.id.vp_tutorial)
        assertEquals(pager.adapter!!.itemCount - 1, pager.currentItem)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1000)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.homeFragment, host.navController.currentDestination!!.id)
        save(main, "4_main_home")
    }

    private fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** One tap: down and up inside the view, then time for the click guard and the page swipe. */
    private fun tap(view: View) {
        // Both events share down time t, and the up comes 50 ms later at (1,1), inside the view,
        // so the pair counts as a click.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle(1000)
    }

    /** The next activity [from] started; work off the main thread may start it a little later. */
    private fun waitForStart(from: Activity): Intent {
        // Allows up to 200 rounds of 10 ms sleep plus 10 ms of looper time, roughly 2 s, before
        // failing with the activity's name.
        repeat(200) {
            shadowOf(from).nextStartedActivity?.let { return it }
            Thread.sleep(10)
            idle(10)
        }
        throw AssertionError("no activity started from ${from.javaClass.simpleName}")
    }

    private fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        // The decor view must already be laid out, since createBitmap throws on a zero width or
        // height. For PNG, compress ignores the quality argument.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
