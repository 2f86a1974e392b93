/*
 * Turns a request to open the VIP screen from the flash screen into a navigation action carrying
 * one boolean flag, which callers may leave out to get false.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melbeto.findmyphone.whistle.clapeverywhere.R

class FlashFragmentDirections private constructor() {
  public companion object {
    public fun actionToVipFragment(isBecomeVip: Boolean = false): NavDirections =
        ActionFlashFragmentToVipFragment(isBecomeVip)

    private data class ActionFlashFragmentToVipFragment(
      public val isBecomeVip: Boolean = false,
    ) : NavDirections {
      public override fun getActionId(): Int =
          R.id.action_flashFragment_to_vipFragment

      public override fun getArguments(): Bundle {
          val result = Bundle()
          // The key string is the only link to the receiving screen, so renaming it here alone
          // breaks the hand-off of the flag.
          result.putBoolean("is_become_vip", this.isBecomeVip)
          return result
        }
    }
  }
}
