/*
 * Screens builds MainActivity with an online network, then navigates straight to the requested
 * destination, so a test starts on that screen without tapping its way there. activity, nav and
 * start are fixed at construction, while at and fragment are read anew on each access. Every
 * helper idles the paused main looper. waitUntil and item poll for results that do not appear at
 * once.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.vibrate.SoundPlayerHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** MainActivity started online (its first screen), then moved to [destination]. */
class Screens(destination: Int, args: Bundle? = null) {
    val activity: MainActivity
    val nav: NavController
    val start: Int

    init {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Reporting INTERNET on the active network before the activity starts lets the app's
        // connectivity checks see the device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // The click guard remembers the last tap's clock, and each test's clock starts again.
        SoundPlayerHelper::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = host.navController
        start = nav.graph.startDestination
        idle()
        // Navigating after the first idle puts the destination above the start screen, so
        // popBackStack returns to start; args may be null.
        nav.navigate(destination, args)
        idle()
    }

    val fragment: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    val at: Int? get() = nav.currentDestination?.id

    /** Runs the main looper, moving its clock on by [millis]. */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Idles (with background work given time) until [done], for up to two seconds. */
    fun waitUntil(done: () -> Boolean) {
        // Each round delivers what other threads posted, then sleeps 10 ms. On timeout it returns
        // without failing, and the next assertion reports the problem.
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** A tap, past the click guard's half second. */
    fun tap(view: View) {
        // 600 ms before the click clears the guard's interval since the previous tap. 600 ms after
        // it lets work that the click delays run before the test checks.
        idle(600)
        view.performClick()
        idle(600)
    }

    /** A tap as a touch (down and up inside the view), for views that listen to touches. */
    fun touch(view: View) {
        idle(600)
        // A view that was never laid out has width 0. Measuring the whole tree 1080 px wide and at
        // most 1920 tall, then laying it out, gives it bounds.
        if (view.width == 0) view.rootView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle(600)
    }

    fun item(list: RecyclerView, position: Int): View {
        // The adapter may fill late. scrollToPosition before a 1080 by 4000 layout makes the list
        // bind the holder at position, and the !! fails if it still has none.
        waitUntil { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
