package com.melbeto.findmyphone.whistle.clapeverywhere.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class IntroTutorial(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val content: Int
)
