package com.melbeto.findmyphone.whistle.clapeverywhere.models

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

data class SoundModel(
    val typeSound: Int,
    val nameSound: String,
    @DrawableRes val icon: Int,
    @RawRes val raw: Int,
    val isVip: Boolean,
    var isSelected: Boolean = false
)
