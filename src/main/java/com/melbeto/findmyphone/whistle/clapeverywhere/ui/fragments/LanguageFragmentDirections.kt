/*
 * Builds the navigation request from the language screen to the home screen, carrying two service
 * flags; the factory wraps them in an action object whose id and bundle the navigation component
 * reads.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melbeto.findmyphone.whistle.clapeverywhere.R

class LanguageFragmentDirections private constructor() {
  public companion object {
    public fun actionToHomeFragment(startService: Boolean, resetService: Boolean): NavDirections =
        ActionLanguageFragmentToHomeFragment(startService, resetService)

    private data class ActionLanguageFragmentToHomeFragment(
      public val startService: Boolean = false,
      public val resetService: Boolean = false,
    ) : NavDirections {
      public override fun getActionId(): Int =
          R.id.action_languageFragment_to_homeFragment

      public override fun getArguments(): Bundle {
          val result = Bundle()
          // Both flags are always written, so the bundle holds exactly two booleans even when both
          // are false.
          result.putBoolean("startService", this.startService)
          result.putBoolean("resetService", this.resetService)
          return result
        }
    }
  }
}
