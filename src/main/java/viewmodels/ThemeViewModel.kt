/*
 * Seeds a fixed catalogue of fourteen themes into the repository and exposes them to views as two
 * observable lists, ids 0–3 and ids 4–13. Every method launches a coroutine on the IO dispatcher
 * and returns at once, so no caller gets a result back. Reads arrive later through defaultThemes
 * and incomingThemes, after getDataThemeDefault or getDataThemeIncoming runs. The reads can only
 * return rows already stored, such as those addDataTheme inserts. Writes reach the two lists only
 * when a read method is called again.
 */
package viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseViewModel
import com.melbeto.findmyphone.whistle.clapeverywhere.models.ThemeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThemeViewModel : BaseViewModel() {
    /**
     * Starts as an empty list, so observers see an empty result until the first read posts.
     */
    private val defaultThemesData = MutableLiveData<List<ThemeModel>>(arrayListOf())
    /**
     * distinctUntilChanged forwards a list only when it is not equal to the last one sent.
     * Repeating a read over unchanged rows therefore does not notify observers again.
     */
    val defaultThemes: LiveData<List<ThemeModel>> = defaultThemesData.distinctUntilChanged()

    /**
     * Same pattern as the default themes, but fed by the read of ids 4 to 13.
     */
    private val incomingThemesData = MutableLiveData<List<ThemeModel>>(arrayListOf())
    val incomingThemes: LiveData<List<ThemeModel>> = incomingThemesData.distinctUntilChanged()



    /**
     * Builds all fourteen rows on an IO thread and reads the same name and phone strings from
     * context for each. Themes 0–3 name an image, set isResource and isDownloaded, and have no
     * linkTheme. Themes 4–13 point linkTheme at asset files and leave imageName, isResource and
     * isDownloaded to ThemeModel's defaults. Only theme 0 starts selected, and only themes 5–13
     * are marked pro. What a second call does with the same ids depends on insertThemes.
     */
    fun addDataTheme(context: Context) {
        // The call returns before the insert finishes, and a read launched right after runs
        // concurrently on the IO dispatcher. That read may therefore run first and find no rows.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertThemes(
                //theme default
                ThemeModel(
                    idTheme = 0L,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = false,
                    isSelected = true,
                    linkTheme = null,
                    linkThumb = "file:///android_asset/thumb/thumb_0.webp",
                    imageName = "background_find_by_phone_default",
                    isResource = true,
                    isDownloaded = true
                ),
                //theme 1
                ThemeModel(
                    idTheme = 1L,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = false,
                    isSelected = false,
                    linkTheme = null,
                    linkThumb = "file:///android_asset/thumb/thumb_1.webp",
                    imageName = "background_find_by_phone_1",
                    isResource = true,
                    isDownloaded = true
                ),
                //theme 2
                ThemeModel(
                    idTheme = 2L,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = false,
                    isSelected = false,
                    linkTheme = null,
                    linkThumb = "file:///android_asset/thumb/thumb_2.webp",
                    imageName = "background_find_by_phone_2",
                    isResource = true,
                    isDownloaded = true
                ),
                //theme 3
                ThemeModel(
                    idTheme = 3L,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = false,
                    isSelected = false,
                    linkTheme = null,
                    linkThumb = "file:///android_asset/thumb/thumb_3.webp",
                    imageName = "background_find_by_phone_3",
                    isResource = true,
                    isDownloaded = true
                ),
                //theme 4
                ThemeModel(
                    idTheme = 4L,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = false,
                    isSelected = false,
                    linkTheme = "file:///android_asset/theme/theme_0.webp",
                    linkThumb = "file:///android_asset/thumb/thumb_4.webp"
                ),
                //theme 5
                ThemeModel(
                    idTheme = 5L,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = true,
                    isSelected = false,
                    linkTheme = "file:///android_asset/theme/theme_1.webp",
                    linkThumb = "file:///android_asset/thumb/thumb_5.webp"
                ),
                //theme 6
                ThemeModel(
                    idTheme = 6L,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = true,
                    isSelected = false,
                    linkTheme = "file:///android_asset/theme/theme_2.webp",
                    linkThumb = "file:///android_asset/thumb/thumb_6.webp"
                ),
                //theme 7
                ThemeModel(
                    idTheme = 7L,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = true,
                    isSelected = false,
                    linkTheme = "file:///android_asset/theme/theme_3.webp",
                    linkThumb = "file:///android_asset/thumb/thumb_7.webp"
                ),
                //theme 8
                ThemeModel(
                    idTheme = 8L,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = true,
                    isSelected = false,
                    linkTheme = "file:///android_asset/theme/theme_4.webp",
                    linkThumb = "file:///android_asset/thumb/thumb_8.webp"
                ),
                //theme 9
                ThemeModel(
                    idTheme = 9L,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = true,
                    isSelected = false,
                    linkTheme = "file:///android_asset/theme/theme_5.webp",
                    linkThumb = "file:///android_asset/thumb/thumb_9.webp"
                ),
                //theme 10
                ThemeModel(
                    idTheme = 10,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = true,
                    isSelected = false,
                    linkTheme = "file:///android_asset/theme/theme_6.webp",
                    linkThumb = "file:///android_asset/thumb/thumb_10.webp"
                ),
                //theme 11
                ThemeModel(
                    idTheme = 11,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = true,
                    isSelected = false,
                    linkTheme = "file:///android_asset/theme/theme_7.webp",
                    linkThumb = "file:///android_asset/thumb/thumb_11.webp"
                ),
                //theme 12
                ThemeModel(
                    idTheme = 12,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = true,
                    isSelected = false,
                    linkTheme = "file:///android_asset/theme/theme_8.webp",
                    linkThumb = "file:///android_asset/thumb/thumb_12.webp"
                ),
                //theme 13
                ThemeModel(
                    idTheme = 13,
                    name = context.getString(R.string.txt_name_default_theme),
                    numberPhone = context.getString(R.string.txt_number_phone_default_theme),
                    isProVersion = true,
                    isSelected = false,
                    linkTheme = "file:///android_asset/theme/theme_9.webp",
                    linkThumb = "file:///android_asset/thumb/thumb_13.webp"
                ),
            )
        }
    }


    /**
     * Loads the four resource-backed themes, ids 0 to 3, and posts them to defaultThemes.
     */
    fun getDataThemeDefault() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread. If two posts land before
            // the main thread handles them, only the later list reaches observers.
            defaultThemesData.postValue(repository.getThemesByIds(listOf(0, 1, 2, 3)))
        }
    }

    /**
     * Loads the ten asset-backed themes, ids 4 to 13, into incomingThemes. These ids must match
     * the ones addDataTheme seeds, so adding a theme there means extending this list as well.
     */
    fun getDataThemeIncoming() {
        viewModelScope.launch(Dispatchers.IO) {
            // The same posting rule applies as for the default list: the value is applied on the
            // main thread later, and only the latest pending list is delivered.
            incomingThemesData.postValue(
                repository.getThemesByIds(listOf(4, 5, 6, 7, 8, 9, 10, 11, 12, 13))
            )
        }
    }

    /**
     * Marks one theme as the only selected one among the seeded ids. The clear list names only the
     * fourteen seeded ids, so rows with any other id keep whatever selected flag they already
     * have. Nothing here checks that the id falls in 0 to 13.
     */
    fun updateSelectedTheme(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Clears the flag on every seeded id before setting the new one. Reversing the two
            // calls would clear the theme just chosen. Between the calls, no theme is marked
            // selected. The lock keeps two quick picks from interleaving their clears and sets.
            synchronized(ThemeViewModel::class.java) {
                // The lock is the class object, so it is shared by every ThemeViewModel instance.
                // A pick that waits for it blocks its IO thread rather than suspending.
                repository.setListSelected(
                    false,
                    listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13)
                )
                repository.setSelected(true, id)
            }
        }
    }

    /**
     * Only the stored downloaded flag for this id changes; nothing here fetches a file. The
     * incoming list shows the change after the next getDataThemeIncoming call.
     */
    fun updateDownloadTheme(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.setDownloaded(true, id)
        }
    }

    /**
     * Sends false and the id to setVip, so this method can only clear that flag, never set it.
     */
    fun updateVipTheme(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.setVip(false,id)
        }
    }

    /**
     * Passes a new name and phone number for one id to updateThemeInfo. Nothing here checks for
     * empty strings or whether the id exists.
     */
    fun updateDataTheme(name: String, numberPhone: String, id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // launch returns at once. The default and incoming lists reflect the change only after
            // the matching get method runs again.
            repository.updateThemeInfo(name, numberPhone, id)
        }
    }

}
