/*
 * Robolectric tests of the theme screens, each built with Screens on the theme list and checked
 * through the theme DAO. They cover the download-then-edit path for free theme 4, leaving during
 * its download, and the unlock dialog of a VIP theme.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.widget.EditText
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.databases.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import utils.Prefs

@RunWith(RobolectricTestRunner::class)
class ThemeScreensTest {

    @Test
    fun themeIsDownloadedOnceEditedAndApplied() {
        val screen = Screens(R.id.themeFragment)
        val dao = AppDatabase.getInstance(screen.activity).themeDao()
        val theme = screen.fragment as ThemeFragment
        // Theme 4 (first incoming, free) is not downloaded: the download dialog, then the editor.
        screen.tap(screen.item(theme.binding.rvThemeImcoming, 0))
        assertEquals(R.id.themeFragment, screen.at)
        // Three seconds of looper time let the dialog's delayed work finish and open the editor.
        screen.idle(3000)
        assertEquals(R.id.editThemeFragment, screen.at)
        screen.waitUntil { dao.getThemeById(4L)?.isDownload == true }
        // Once the row is marked downloaded, going back and tapping the same item opens the editor
        // at once, with no dialog.
        screen.nav.popBackStack()
        screen.idle()
        screen.tap(screen.item((screen.fragment as ThemeFragment).binding.rvThemeImcoming, 0))
        assertEquals(R.id.editThemeFragment, screen.at)

        // Both fields are needed; then the name is shown and stored.
        val edit = screen.fragment as EditThemeFragment
        screen.tap(edit.binding.tvName)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.nameInput).setText("Mom")
        // With only the name filled, Save keeps the dialog open and shows the please_enter_content
        // toast; touch lays the dialog out first when needed.
        screen.touch(dialog.findViewById(R.id.btnSave))
        assertTrue(dialog.isShowing)
        assertEquals(screen.activity.getString(R.string.please_enter_content), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.emailInput).setText("0123 456")
        screen.touch(dialog.findViewById(R.id.btnSave))
        assertEquals("Mom", edit.binding.tvName.text.toString())

        screen.tap(edit.binding.btnCall)
        assertEquals(R.id.homeFragment, screen.at)
        // Applying returns home and saves id 4 at once. The row's fields are read only after
        // waitUntil sees isSelected.
        assertEquals(4L, Prefs.getLong("ID_THEME", -1L))
        screen.waitUntil { dao.getThemeById(4L)?.isSelected == true }
        val stored = dao.getThemeById(4L)!!
        assertEquals("Mom" to "0123 456", stored.name to stored.numberPhone)
        assertTrue(stored.isSelected)
    }

    @Test
    fun leavingDuringTheDownloadClosesItsDialogAndLeavesTheThemeAsItWas() {
        val screen = Screens(R.id.themeFragment)
        screen.tap(screen.item((screen.fragment as ThemeFragment).binding.rvThemeImcoming, 0))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        screen.nav.popBackStack()
        screen.idle()
        // Popping mid-download must dismiss the dialog. Then the 3000 ms that opened the editor in
        // the first test pass while the app stays at the start screen.
        assertFalse(dialog.isShowing)
        screen.idle(3000)
        assertEquals(screen.start, screen.at)
        assertFalse(AppDatabase.getInstance(screen.activity).themeDao().getThemeById(4L)!!.isDownload)
    }

    @Test
    fun vipThemeOpensTheUnlockDialogAndNoVideoFills() {
        Prefs.save("ENABLE_VIP", false)
        val screen = Screens(R.id.themeFragment)
        screen.tap(screen.item((screen.fragment as ThemeFragment).binding.rvThemeImcoming, 1))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        screen.tap(dialog.findViewById(R.id.btnWatchVideo))
        // Item 1 is a VIP theme while ENABLE_VIP is false. With no video loaded, Watch video gives
        // the busy toast and the app stays on the theme screen.
        assertEquals(screen.activity.getString(R.string.text_video_system_busy), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.themeFragment, screen.at)
    }
}
