/*
 * Exercises HomeFragment through an AppScreens helper opened on a returning user's home screen. It
 * covers the bell and its text starting and stopping AudioClassificationService, and a missing
 * permission routing to the permission screen and back. It also covers the switches persisting to
 * Prefs, the one-time permission prompt, and back handling. Whether the service counts as running
 * comes from the ActivityManager shadow, so reportListening must come before any tap that is
 * expected to stop it. Each AppScreens builds the screen anew from Prefs, which is how the tests
 * see saved values read back.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import app.databinding.FragmentHomeBinding
import app.dialog.ExitAppDialog
import app.dialog.PermissionDialog
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.service.AudioClassificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import utils.Prefs

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val listening = ComponentName(app, AudioClassificationService::class.java)

    /**
     * INSTALLED_SYSTEM_LANGUAGE keeps the language screen away, and IS_SHOW_DIALOG_PERMISSION
     * keeps the permission prompt closed. resetClickGuard lets the first tap in each test through.
     */
    @Before
    fun returningUser() {
        Prefs.putBoolean("INSTALLED_SYSTEM_LANGUAGE", true)
        Prefs.putBoolean("IS_SHOW_DIALOG_PERMISSION", true)
        AppScreens.resetClickGuard()
    }

    /**
     * RECORD_AUDIO, POST_NOTIFICATIONS and overlay permission together form the full set the bell
     * needs to start listening.
     */
    private fun grantAll() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
    }

    /**
     * Puts AudioClassificationService in the running-services list, so the next bell or text tap
     * is taken as a stop rather than a start.
     */
    private fun reportListening() {
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(manager).setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = listening }))
    }

    private val AppScreens.home get() = (fragment as HomeFragment).binding as FragmentHomeBinding

    @Test
    fun bellStartsListeningWithAllPermissionsAndStopsItAgain() {
        grantAll()
        val screens = AppScreens()
        assertEquals(app.getString(R.string.click_to_activate), screens.home.clickText.text.toString())

        // The label change from click_to_activate to click_to_deactivate is checked together with
        // the start of the service.
        screens.tap { screens.home.bellImage.performClick() }
        assertEquals(listening, shadowOf(app).nextStartedService.component)
        assertEquals(app.getString(R.string.click_to_deactivate), screens.home.clickText.text.toString())

        reportListening()
        screens.tap { screens.home.clickText.performClick() }
        assertEquals(listening, shadowOf(app).nextStoppedService.component)
        assertEquals(app.getString(R.string.click_to_activate), screens.home.clickText.text.toString())
    }

    @Test
    fun missingPermissionLeadsToPermissionScreenAndGrantingAllComesBackListening() {
        val screens = AppScreens()
        screens.tap { screens.home.bellImage.performClick() }
        assertEquals(R.id.permissionFragment, screens.destination)
        // Without permissions, the tap navigates away and no service is started.
        assertEquals(null, shadowOf(app).nextStartedService)

        // The user grants everything in the system screens and comes back.
        grantAll()
        // The pause and resume model coming back from the system screens. With everything granted
        // by then, the app must return home and start the service.
        screens.controller.pause().resume()
        screens.idle()

        assertEquals(R.id.homeFragment, screens.destination)
        assertEquals(listening, shadowOf(app).nextStartedService.component)
    }

    @Test
    fun switchesSaveTheirValuesAndShowTheSavedOnes() {
        // Only KEY_FLASH is stored before the screen opens, so sound and vibrate show their
        // defaults, both on.
        Prefs.putBoolean("KEY_FLASH", false)
        val screens = AppScreens()
        assertFalse(screens.home.flashSwitch.isChecked)
        assertTrue(screens.home.soundSwitch.isChecked)
        assertTrue(screens.home.vibrateSwitch.isChecked)

        screens.tap { screens.home.soundSwitch.performClick() }
        screens.tap { screens.home.flashSwitch.performClick() }
        assertFalse(Prefs.getBoolean("KEY_SOUND", true))
        assertTrue(Prefs.getBoolean("KEY_FLASH", false))

        // A fresh screen must show the toggled values, proving they are read back from Prefs.
        val again = AppScreens()
        assertTrue(again.home.flashSwitch.isChecked)
        assertFalse(again.home.soundSwitch.isChecked)
    }

    @Test
    fun permissionPromptShowsOnceAndGoesOnToActivate() {
        Prefs.putBoolean("IS_SHOW_DIALOG_PERMISSION", false)
        val screens = AppScreens()
        val prompt = ShadowDialog.getLatestDialog() as PermissionDialog
        assertTrue(prompt.isShowing)

        val button = prompt.findViewById<android.view.View>(R.id.btnExit)!!
        // The prompt's button is driven through onTouch with ACTION_UP, so that call is made
        // directly instead of performClick.
        screens.tap { prompt.onTouch(button, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)) }
        assertFalse(prompt.isShowing)
        assertTrue(Prefs.getBoolean("IS_SHOW_DIALOG_PERMISSION", false))
        assertEquals(R.id.permissionFragment, screens.destination)

        // After the reset, a new home screen must show no dialog, because the dismissed prompt
        // stored IS_SHOW_DIALOG_PERMISSION as true.
        ShadowDialog.reset()
        AppScreens()
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun backOnAnInnerScreenReturnsHomeAndOnHomeShowsTheExitDialog() {
        val screens = AppScreens()
        screens.tap { screens.home.flashlightLayout.performClick() }
        assertEquals(R.id.flashFragment, screens.destination)

        // Back on flashFragment pops to home without finishing the activity. A second back, now on
        // home, shows ExitAppDialog instead of leaving.
        screens.tap { screens.activity.onBackPressed() }
        assertEquals(R.id.homeFragment, screens.destination)
        assertFalse(screens.activity.isFinishing)

        screens.tap { screens.activity.onBackPressed() }
        assertTrue(ShadowDialog.getLatestDialog() is ExitAppDialog)
    }
}
