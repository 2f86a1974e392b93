/*
 * fromBundle casts the value under themeArg directly, so a missing key or a value of another type
 * throws instead of giving a null theme.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.melbeto.findmyphone.whistle.clapeverywhere.models.ThemeModel

/** The edit screen's argument: the theme to edit (themeArg, required). */
data class EditThemeFragmentArgs(val theme: ThemeModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EditThemeFragmentArgs(bundle.getSerializable("themeArg") as ThemeModel)
    }
}
