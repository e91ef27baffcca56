package com.galviza.gift.dialog

import android.net.Uri
import com.galviza.audiolive.common.utils.UrlParamUtils

/**
 * The page a banner link opens, for the banner reports: the link's "pageName" parameter, else the
 * last segment of its path; "-1" (as [UrlParamUtils.getActivityIdFromUrl]) when the link names none.
 */
fun UrlParamUtils.getPageName(url: String?): String {
    if (url.isNullOrEmpty()) {
        return "-1"
    }
    return try {
        val uri = Uri.parse(url)
        getQueryParams(uri)["pageName"]?.takeIf { it.isNotEmpty() }
            ?: uri.lastPathSegment?.takeIf { it.isNotEmpty() }
            ?: "-1"
    } catch (e: Exception) {
        e.printStackTrace()
        "-1"
    }
}
