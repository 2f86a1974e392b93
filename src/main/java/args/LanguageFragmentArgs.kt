package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The language screen's argument: Back is offered when it was opened from settings (is_from_setting). */
data class LanguageFragmentArgs(val backEnabled: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = LanguageFragmentArgs(bundle.getBoolean("is_from_setting"))
    }
}
