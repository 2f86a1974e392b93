/*
 * AppScreens starts MainActivity with Robolectric and idles the paused main looper. It then
 * reports the nav host's current destination and fragment, read anew on each access. Tests act
 * through tap, which moves the clock 600 ms before the action and idles after it. resetClickGuard
 * must run before a test's first tap.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.vibrate.SoundPlayerHelper
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** MainActivity as the app starts it, with the screen its nav host shows. */
class AppScreens {
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    init {
        idle()
    }

    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val destination: Int? get() = navHost.navController.currentDestination?.id
    val fragment: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap as the user makes it: past the click guard's interval, then the posted work runs. */
    fun tap(action: () -> Unit) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        action()
        idle()
    }

    companion object {
        /** The click guard keeps its last tap across tests in one sandbox while the clock restarts. */
        fun resetClickGuard() {
            // Long.MIN_VALUE / 2 lies far in the past, yet a non-negative clock reading minus it
            // stays positive, where Long.MIN_VALUE itself would wrap to a negative value.
            SoundPlayerHelper::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
                .setLong(SoundPlayerHelper, Long.MIN_VALUE / 2)
        }
    }
}
