/*
 * Tests ThemeViewModel against the app's database. addDataTheme seeds fourteen themes with ids 0
 * to 13, and updateSelectedTheme(7) leaves theme 7 as the only selected row. Neither result
 * appears at once, so waitUntil polls the DAO for up to about two seconds, idling the main looper
 * between 10 ms sleeps.
 */
package viewmodels

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.melbeto.findmyphone.whistle.clapeverywhere.App
import com.melbeto.findmyphone.whistle.clapeverywhere.databases.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val dao = AppDatabase.getInstance(app).themeDao()
    private val allIds = (0L..13L).toList()

    private fun waitUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun seedsThemesAndKeepsOneSelected() {
        val viewModel = ThemeViewModel()
        viewModel.addDataTheme(app)
        waitUntil { dao.getThemesByIds(allIds).size == 14 }
        assertEquals(14, dao.getThemesByIds(allIds).size)
        assertNotNull(dao.getThemeById(7L))

        viewModel.updateSelectedTheme(7L)
        waitUntil { dao.getThemeById(7L)?.isSelected == true }
        // Filtering all fourteen rows, not just reading theme 7, shows that no other theme stayed
        // selected.
        assertEquals(listOf(7L), dao.getThemesByIds(allIds).filter { it.isSelected }.map { it.id })
    }
}
