package com.melbeto.findmyphone.whistle.clapeverywhere.models

data class VibrateModel(
    val typeVibrate: Int,
    val nameVibrate: String,
    val isVip: Boolean,
    var isSelected: Boolean = false
)
