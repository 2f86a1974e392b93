/*
 * One Robolectric test follows a VIP flash effect to the VIP screen. It goes through an unpaid Try
 * now and a purchase completed with IapConnector.completePurchaseForTest, then checks the unlock
 * on a second activity.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import ads.fullscreen.IapCache
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import iap.IapConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import utils.Prefs

@RunWith(RobolectricTestRunner::class)
class VipScreenTest {

    @Test
    fun purchaseIsRefusedByDefaultAndACompletedOneUnlocksTheBoughtFlash() {
        Prefs.save("ENABLE_VIP", false)
        val screen = Screens(R.id.flashFragment)
        val flash = screen.fragment as FlashFragment
        screen.tap(screen.item(flash.binding.rvFlash, 5))
        // With ENABLE_VIP false, item 5 is a VIP flash. Its dialog's btnDone opens the VIP screen
        // with the lifetime plan selected and its price shown.
        screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDone))
        assertEquals(R.id.vipFragment, screen.at)
        val vip = screen.fragment as VipFragment
        assertEquals("$19.99", vip.binding.tvPriceLifeTime.text.toString())
        assertTrue(vip.binding.clLifetime.isSelected)

        // Unpaid: Try now changes nothing.
        screen.tap(vip.binding.tvTryNow)
        assertEquals(R.id.vipFragment, screen.at)
        assertFalse(IapCache.getVipDevice())

        // A purchase the test completes: the flag is saved and the flash screen gets the bought item.
        assertTrue(IapConnector.completePurchaseForTest("item.pro.lifetime"))
        // 600 ms of looper time let the completed purchase save its flags and return to the flash
        // screen, where Done then stores item 5.
        screen.idle(600)
        assertTrue(IapCache.getRemoveAdsLifeTime())
        assertEquals(R.id.flashFragment, screen.at)
        screen.tap(flash.binding.toolbar.llDone)
        assertEquals(5, Prefs.getInt("TYPE_FLASH", -1))

        // Unlocked everywhere now: a VIP item is picked with no dialog, and the owned plan says so.
        val shown = ShadowDialog.getLatestDialog()
        // The unlock holds for a new activity: picking VIP item 7 leaves the latest dialog
        // unchanged, while tapping the owned lifetime plan shows a new one.
        val again = Screens(R.id.flashFragment)
        again.tap(again.item((again.fragment as FlashFragment).binding.rvFlash, 7))
        assertEquals(shown, ShadowDialog.getLatestDialog())
        again.nav.navigate(R.id.vipFragment)
        again.idle()
        again.tap((again.fragment as VipFragment).binding.clLifetime)
        assertNotSame(shown, ShadowDialog.getLatestDialog())
    }
}
