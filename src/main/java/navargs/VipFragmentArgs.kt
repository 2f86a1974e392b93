/*
 * fromBundle reads is_become_vip into fromOnboarding; a bundle without that key gives false, which
 * matches the default.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The VIP screen's argument: opened from a feature screen to buy a locked item (is_become_vip). */
data class VipFragmentArgs(val fromOnboarding: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VipFragmentArgs(bundle.getBoolean("is_become_vip"))
    }
}
