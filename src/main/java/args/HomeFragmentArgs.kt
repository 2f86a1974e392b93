package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The home screen's navigation arguments, under the keys the Directions write. */
data class HomeFragmentArgs(val startService: Boolean = false, val resetService: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            HomeFragmentArgs(bundle.getBoolean("startService"), bundle.getBoolean("resetService"))
    }
}
