/*
 * Packs the move from the permission screen to the home screen into a navigation action holding
 * two service flags; the navigation component takes its id to pick the route and its bundle as the
 * arguments.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melbeto.findmyphone.whistle.clapeverywhere.R

class PermissionFragmentDirections private constructor() {
  public companion object {
    public fun actionToHomeFragment(startService: Boolean, resetService: Boolean): NavDirections =
        ActionPermissionFragmentToHomeFragment(startService, resetService)

    private data class ActionPermissionFragmentToHomeFragment(
      public val startService: Boolean = false,
      public val resetService: Boolean = false,
    ) : NavDirections {
      public override fun getActionId(): Int =
          R.id.action_permissionFragment_to_homeFragment

      public override fun getArguments(): Bundle {
          val result = Bundle()
          // These keys match those in the language screen's action, so the home screen receives
          // the same two arguments from either route.
          result.putBoolean("startService", this.startService)
          result.putBoolean("resetService", this.resetService)
          return result
        }
    }
  }
}
