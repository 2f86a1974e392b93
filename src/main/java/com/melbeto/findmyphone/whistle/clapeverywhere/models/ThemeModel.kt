package com.melbeto.findmyphone.whistle.clapeverywhere.models

import java.io.Serializable

/**
 * One row of the theme table. The constructor keeps the names the seeding code in ThemeViewModel
 * passes; the properties carry the names the service, the adapters and the screens read.
 * isDefault: the background is the drawable named resTheme; otherwise the image at pathTheme.
 */
class ThemeModel(
    idTheme: Long,
    name: String?,
    numberPhone: String?,
    isProVersion: Boolean,
    isSelected: Boolean,
    linkTheme: String? = null,
    linkThumb: String?,
    imageName: String = "",
    isResource: Boolean = false,
    isDownloaded: Boolean = false
) : Serializable {
    var id: Long = idTheme
    var name: String? = name
    var numberPhone: String? = numberPhone
    var isVip: Boolean = isProVersion
    var isSelected: Boolean = isSelected
    var pathTheme: String? = linkTheme
    var pathThumb: String? = linkThumb
    var resTheme: String = imageName
    var isDefault: Boolean = isResource
    var isDownload: Boolean = isDownloaded
}
