/*
 * Creates the navigation action from the sound screen to the VIP screen, holding one boolean that
 * getArguments copies into a fresh bundle on each call.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melbeto.findmyphone.whistle.clapeverywhere.R

class SoundFragmentDirections private constructor() {
  public companion object {
    /**
     * Unlike the flash screen's factory, this one gives the flag no default, so callers must pass
     * it.
     */
    public fun actionToVipFragment(isBecomeVip: Boolean): NavDirections =
        ActionSoundFragmentToVipFragment(isBecomeVip)

    private data class ActionSoundFragmentToVipFragment(
      public val isBecomeVip: Boolean = false,
    ) : NavDirections {
      public override fun getActionId(): Int =
          R.id.action_soundFragment_to_vipFragment

      public override fun getArguments(): Bundle {
          val result = Bundle()
          result.putBoolean("is_become_vip", this.isBecomeVip)
          return result
        }
    }
  }
}
