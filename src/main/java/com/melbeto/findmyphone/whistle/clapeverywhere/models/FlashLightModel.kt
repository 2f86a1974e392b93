package com.melbeto.findmyphone.whistle.clapeverywhere.models

data class FlashLightModel(
    val typeFlashLight: Int,
    val nameFlashLight: String,
    val isVip: Boolean,
    var isSelected: Boolean = false
)
