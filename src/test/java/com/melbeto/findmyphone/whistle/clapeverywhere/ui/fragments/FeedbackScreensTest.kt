/*
 * Checks that the flash, vibrate and sound picker screens write a choice to Prefs only when Done
 * is tapped, never on Back. It also checks that a VIP vibration pattern goes through the premium
 * dialog and a purchase first. Each test opens a Screens helper at a destination, taps a
 * RecyclerView item by position, taps Back or Done, and reads the saved keys. Both Back and Done
 * are expected to bring at back to start, and the -1 defaults show whether a key was written at
 * all.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.app.Dialog
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import iap.IapConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import utils.Prefs

@RunWith(RobolectricTestRunner::class)
class FeedbackScreensTest {

    @Test
    fun flashPickIsSavedByDoneAndNotByBack() {
        var screen = Screens(R.id.flashFragment)
        var flash = screen.fragment as FlashFragment
        screen.tap(screen.item(flash.binding.rvFlash, 2))
        // Back after picking item 2 must leave TYPE_FLASH unwritten, so the -1 default comes back.
        screen.tap(flash.binding.toolbar.llBack)
        assertEquals(screen.start, screen.at)
        assertEquals(-1, Prefs.getInt("TYPE_FLASH", -1))

        screen = Screens(R.id.flashFragment)
        flash = screen.fragment as FlashFragment
        screen.tap(screen.item(flash.binding.rvFlash, 2))
        // The switch is turned off before Done to show that Done saves KEY_FLASH along with the
        // picked type.
        flash.binding.swFlash.isChecked = false
        screen.tap(flash.binding.toolbar.llDone)
        assertEquals(screen.start, screen.at)
        assertEquals(2, Prefs.getInt("TYPE_FLASH", -1))
        assertFalse(Prefs.getBoolean("KEY_FLASH", true))
    }

    @Test
    fun vibratePickIsSavedByDone() {
        val screen = Screens(R.id.vibrateFragment)
        val vibrate = screen.fragment as VibrateFragment
        screen.tap(screen.item(vibrate.binding.rvVibrate, 3))
        screen.tap(vibrate.binding.toolbarNew.llDone)
        assertEquals(screen.start, screen.at)
        assertEquals(3, Prefs.getInt("TYPE_VIBRATE", -1))
        assertTrue(Prefs.getBoolean("KEY_VIBRATE", false))
    }

    @Test
    fun soundPickIsSavedByDoneWithVolumeAndLength() {
        val screen = Screens(R.id.soundFragment)
        val sound = screen.fragment as SoundFragment
        screen.tap(screen.item(sound.binding.rvSound, 1))
        screen.tap(sound.binding.includedToolbarBinding.llDone)
        assertEquals(screen.start, screen.at)
        assertEquals(1, Prefs.getInt("TYPE_SOUND", -1))
        assertTrue(Prefs.getBoolean("KEY_SOUND", false))
        // The saved volume is half the activity's maximum, using integer division: a maximum of 15
        // saves 7. The saved length is 30.
        assertEquals(screen.activity.getMaxVolume().toInt() / 2, Prefs.getInt("KEY_VOLUME", -1))
        assertEquals(30, Prefs.getInt("KEY_SOUND_LENGTH", -1))
    }

    @Test
    fun vipPatternIsHeldByThePremiumDialogAndSavedByDoneOnceBought() {
        Prefs.save("ENABLE_VIP", false)
        val screen = Screens(R.id.vibrateFragment)
        val vibrate = screen.fragment as VibrateFragment
        // With ENABLE_VIP false, tapping item 5 opens the premium dialog instead of selecting the
        // pattern, and the dialog's Done leads to vipFragment.
        screen.tap(screen.item(vibrate.binding.rvVibrate, 5))
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        screen.tap(dialog.findViewById(R.id.btnDone))
        assertEquals(R.id.vipFragment, screen.at)

        // Completing the lifetime purchase must bring the screen back to vibrateFragment within
        // 600 ms. Only after that does Done save pattern 5.
        assertTrue(IapConnector.completePurchaseForTest("item.pro.lifetime"))
        screen.idle(600)
        assertEquals(R.id.vibrateFragment, screen.at)
        screen.tap(vibrate.binding.toolbarNew.llDone)
        assertEquals(5, Prefs.getInt("TYPE_VIBRATE", -1))
    }
}
