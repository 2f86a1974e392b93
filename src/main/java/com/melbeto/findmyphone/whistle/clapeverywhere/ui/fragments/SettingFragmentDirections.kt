/*
 * Wraps the move from the settings screen to the language screen as a navigation action whose
 * bundle carries a single boolean; callers reach it only through the companion factory, since the
 * outer class cannot be instantiated.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melbeto.findmyphone.whistle.clapeverywhere.R

class SettingFragmentDirections private constructor() {
  public companion object {
    public fun actionToLanguageFragment(isFromSetting: Boolean): NavDirections =
        ActionSettingFragmentToLanguageFragment(isFromSetting)

    private data class ActionSettingFragmentToLanguageFragment(
      public val isFromSetting: Boolean = false,
    ) : NavDirections {
      public override fun getActionId(): Int =
          R.id.action_settingFragment_to_languageFragment

      public override fun getArguments(): Bundle {
          val result = Bundle()
          result.putBoolean("is_from_setting", this.isFromSetting)
          return result
        }
    }
  }
}
