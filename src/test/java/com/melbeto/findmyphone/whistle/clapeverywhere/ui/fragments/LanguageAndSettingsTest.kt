/*
 * Robolectric tests that drive MainActivity through AppScreens and check the language screen and
 * the settings rows. Prefs written before AppScreens is built decide the first screen. With
 * nothing saved it is the language screen; with INSTALLED_SYSTEM_LANGUAGE true it is the home
 * screen that openSettings needs. Every action goes through tap so that the click guard accepts
 * it.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.app.Application
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.databinding.FragmentLanguageBinding
import app.databinding.FragmentSettingsBinding
import app.databinding.FragmentHomeBinding
import app.dialog.RateAppDialog
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.Prefs

@RunWith(RobolectricTestRunner::class)
class LanguageAndSettingsTest {
    /**
     * Its shadow records each activity the settings rows start, and the test reads them back
     * through nextStartedActivity.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Prefs.putBoolean("IS_SHOW_DIALOG_PERMISSION", true)
        // Without this reset, a test's first taps could fall within the guard's interval of a
        // previous test's last tap and be ignored.
        AppScreens.resetClickGuard()
    }

    /**
     * These casts assume the nav host shows that screen, so read them only after checking
     * destination, or they throw ClassCastException.
     */
    private val AppScreens.language get() = (fragment as LanguageFragment).binding as FragmentLanguageBinding
    private val AppScreens.settings get() = (fragment as SettingFragment).binding as FragmentSettingsBinding

    private fun AppScreens.openSettings() {
        // The cast to HomeFragment fails unless the app started on home, so callers set
        // INSTALLED_SYSTEM_LANGUAGE first.
        tap { ((fragment as HomeFragment).binding as FragmentHomeBinding).settingLayout.performClick() }
        assertEquals(R.id.settingFragment, destination)
    }

    /** A finger put down and lifted inside the view. */
    private fun touch(view: View) {
        // Down at 0 ms and up at 10 ms, both at (1, 1) in the view's own coordinates, are sent to
        // the view itself.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun firstRunPicksALanguageAndDoneGoesHomeInIt() {
        val screens = AppScreens()
        assertEquals(R.id.languageFragment, screens.destination)
        // On first run the screen has no back arrow; opened from settings, the same screen shows
        // it, as the second test checks.
        assertEquals(View.GONE, screens.language.toolbarBinding.llBack.visibility)
        assertTrue(screens.language.clEngland.isSelected)

        screens.tap { screens.language.clFrance.performClick() }
        assertTrue(screens.language.clFrance.isSelected)
        assertFalse(screens.language.clEngland.isSelected)

        screens.tap { screens.language.toolbarBinding.doneNewView.performClick() }
        assertEquals("fr", Prefs.getString("LANGUAGE_CODE", null))
        assertEquals(R.id.homeFragment, screens.destination)
        // Done both stores the code and applies it, so the activity's first configuration locale
        // is now French.
        assertEquals("fr", screens.activity.resources.configuration.locales[0].language)
    }

    @Test
    fun fromSettingsTheLanguageScreenShowsTheSavedOneAndBackReturns() {
        Prefs.putBoolean("INSTALLED_SYSTEM_LANGUAGE", true)
        // With a saved code and INSTALLED_SYSTEM_LANGUAGE set, the app starts on home, and the
        // language screen later preselects Korean from this code.
        Prefs.putString("LANGUAGE_CODE", "ko")
        val screens = AppScreens()
        screens.openSettings()

        screens.tap { screens.settings.settingLangLayout.performClick() }
        assertEquals(R.id.languageFragment, screens.destination)
        assertEquals(View.VISIBLE, screens.language.toolbarBinding.llBack.visibility)
        assertTrue(screens.language.clKorean.isSelected)

        screens.tap { screens.language.toolbarBinding.llBack.performClick() }
        assertEquals(R.id.settingFragment, screens.destination)
    }

    @Test
    fun settingRowsOpenTheirIntentsAndDialogs() {
        Prefs.putBoolean("INSTALLED_SYSTEM_LANGUAGE", true)
        val screens = AppScreens()
        screens.openSettings()
        // Each nextStartedActivity read removes one recorded start and gives null when none is
        // left, so each read follows its own tap.
        val started = shadowOf(app)

        screens.tap { screens.settings.settingShareLayout.performClick() }
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The overload without a class argument is deprecated on newer platform levels; the !!
        // fails the test if the chooser has no inner intent.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + app.packageName))

        screens.tap { screens.settings.settingGuideLayout.performClick() }
        val developer = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, developer.action)
        assertTrue(developer.dataString!!.startsWith("market://search?q=pub:"))

        screens.tap { screens.settings.settingPolicyLayout.performClick() }
        val policy = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https", policy.data!!.scheme)

        screens.tap { screens.settings.btnSettingRate.performClick() }
        val rate = ShadowDialog.getLatestDialog() as RateAppDialog
        assertTrue(rate.isShowing)
        rate.dismiss()

        // Resetting forgets the dismissed dialog, so the next check sees only a dialog that the
        // banner touch opened.
        ShadowDialog.reset()
        screens.tap { touch(screens.settings.tryNowLayout) }
        assertTrue(ShadowDialog.getLatestDialog() is RateAppDialog)

        // Once IS_SHOW_API_RATE is off the banner asks no more.
        ShadowDialog.reset()
        Prefs.putBoolean("IS_SHOW_API_RATE", false)
        screens.tap { touch(screens.settings.tryNowLayout) }
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
