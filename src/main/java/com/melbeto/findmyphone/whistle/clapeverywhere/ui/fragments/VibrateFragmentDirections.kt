/*
 * Produces the navigation action from the vibrate screen to the VIP screen, holding one required
 * boolean.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melbeto.findmyphone.whistle.clapeverywhere.R

class VibrateFragmentDirections private constructor() {
  public companion object {
    public fun actionToVipFragment(isBecomeVip: Boolean): NavDirections =
        ActionVibrateFragmentToVipFragment(isBecomeVip)

    private data class ActionVibrateFragmentToVipFragment(
      public val isBecomeVip: Boolean = false,
    ) : NavDirections {
      public override fun getActionId(): Int =
          R.id.action_vibrateFragment_to_vipFragment

      public override fun getArguments(): Bundle {
          val result = Bundle()
          // The is_become_vip key is shared with the flash, sound and theme actions to the same
          // VIP screen, so all four routes hand over the flag the same way.
          result.putBoolean("is_become_vip", this.isBecomeVip)
          return result
        }
    }
  }
}
