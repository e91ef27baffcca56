/*
 * Describes main navigation resources: two zip locations and a font color string, all optional.
 */
package com.galviza.audiolive.common.data

import com.google.gson.annotations.SerializedName

data class MainNavConfig(
    var tabZipUrl: String? = null,
    @SerializedName(value = "zipUrl")
    var zipUrl: String? = null,
    @SerializedName(value = "fontColor")
    var fontColor: String? = null
): IKeep
