/*
 * Builds the two navigation actions leaving the theme screen: one opens the theme editor with a
 * ThemeModel, the other opens the VIP screen with a boolean flag. Each factory returns a private
 * action object whose id and bundle the navigation component reads.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.models.ThemeModel
import java.io.Serializable

class ThemeFragmentDirections private constructor() {
  public companion object {
    public fun actionToEditThemeFragment(themeArg: ThemeModel): NavDirections =
        ActionThemeFragmentToEditThemeFragment(themeArg)

    public fun actionToVipFragment(isBecomeVip: Boolean): NavDirections =
        ActionThemeFragmentToVipFragment(isBecomeVip)

    private data class ActionThemeFragmentToEditThemeFragment(
      public val themeArg: ThemeModel,
    ) : NavDirections {
      public override fun getActionId(): Int =
          R.id.action_themeFragment_to_editThemeFragment

      public override fun getArguments(): Bundle {
          val result = Bundle()
          // The check looks at the declared type rather than the instance, so every call takes the
          // same branch; Parcelable is tried first, so a type implementing both is stored as
          // Parcelable.
          if (Parcelable::class.java.isAssignableFrom(ThemeModel::class.java)) {
            result.putParcelable("themeArg", this.themeArg as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(ThemeModel::class.java)) {
            result.putSerializable("themeArg", this.themeArg as Serializable)
          } else {
            // This branch means the model type supports neither interface, and navigation fails
            // when the arguments are built.
            throw UnsupportedOperationException(ThemeModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
    }

    private data class ActionThemeFragmentToVipFragment(
      public val isBecomeVip: Boolean = false,
    ) : NavDirections {
      public override fun getActionId(): Int = R.id.action_themeFragment_to_vipFragment

      public override fun getArguments(): Bundle {
          val result = Bundle()
          result.putBoolean("is_become_vip", this.isBecomeVip)
          return result
        }
    }
  }
}
