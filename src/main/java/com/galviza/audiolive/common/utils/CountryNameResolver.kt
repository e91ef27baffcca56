/*
 * Turns a country code into a display name, first from a string resource named country_name_ plus
 * the uppercased code, then from CountryCodeMaps.englishNames; null or unknown codes give "".
 */
package com.galviza.audiolive.common.utils

import android.content.res.Resources
import com.soldaren.melnorix.R
import java.util.Locale

/**
 * 根据国家码获取国家名称
 */
object CountryNameResolver {
    fun getCountryName(resources: Resources, code: String?): String {
        if (null == code) {
            return ""
        }
        return try {
            // A missing name gives id 0, so getString throws and the catch falls back to the
            // English map.
            val resId = resources.getIdentifier(
                "country_name_${code.uppercase(Locale.ROOT)}",
                resources.getResourceTypeName(R.string.country_name_AE),
                resources.getResourcePackageName(R.string.country_name_AE)
            )
            resources.getString(resId)
        } catch (e: Exception) {
            CountryCodeMaps.englishNames[code.uppercase(Locale.ROOT)] ?: ""
        }
    }
}
