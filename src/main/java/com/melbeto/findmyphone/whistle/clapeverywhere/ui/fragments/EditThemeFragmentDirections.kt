/*
 * Builds the navigation action from the edit-theme screen to the home screen, and carries two
 * boolean flags as its arguments.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melbeto.findmyphone.whistle.clapeverywhere.R

class EditThemeFragmentDirections private constructor() {
  companion object {
    /**
     * Both flags default to false, so a call with no arguments navigates home with startService
     * and resetService both false.
     */
    fun actionToHomeFragment(startService: Boolean = false, resetService: Boolean = false):
        NavDirections = ActionEditThemeFragmentToHomeFragment(startService, resetService)

    private data class ActionEditThemeFragmentToHomeFragment(
      private val startService: Boolean = false,
      private val resetService: Boolean = false,
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_editThemeFragment_to_homeFragment

      // Builds a new Bundle on each call. The key strings must match the argument names that the
      // home destination reads.
      override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("startService", this.startService)
        result.putBoolean("resetService", this.resetService)
        return result
      }


    }
  }
}
