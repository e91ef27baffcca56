/*
 * Reads query parameters from URLs. getQueryParams collects decoded parameter names from the raw
 * query and then asks the Uri for each value; getActivityIdFromUrl uses it to fetch one parameter.
 */
package com.galviza.audiolive.common.utils

import android.net.Uri
import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet

object UrlParamUtils {
    /**
     * Retrieves the activityId parameter from a given URL, or "-1" if it is missing.
     */
    @JvmStatic
    fun getActivityIdFromUrl(url: String?): String {
        // Returns "-1" for a null or empty url, an absent or empty activityId, or any exception
        // while parsing.
        if (!TextUtils.isEmpty(url)) {
            try {
                val params = getQueryParams(Uri.parse(url))
                if (!TextUtils.isEmpty(params["activityId"])) {
                    return params["activityId"]!!
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return "-1"
    }

    /**
     * Extracts query parameters from a URI and returns them in a HashMap<String, String?>.
     */
    @JvmStatic
    fun getQueryParams(uri: Uri?): HashMap<String, String?> {
        if (uri == null) {
            return HashMap()
        }
        val map = HashMap<String, String?>()
        val queryStr = uri.encodedQuery
        val queryParamKeys: Set<String> = if (queryStr == null) {
            emptySet()
        } else {
            // The LinkedHashSet drops repeated names, so "a=1&a=2" yields a single key, whose
            // value is whatever getQueryParameter returns for "a".
            val parameterNames: MutableSet<String> = LinkedHashSet()
            var start = 0
            while (true) {
                // Trace for "a=1&b": the first pass finds end=3 and separator=1, reads name "a"
                // and sets start=4. The second pass finds no '&' or '=', so end and separator are
                // both 5, it reads name "b", and start=6 ends the loop. A name without '=' runs to
                // the next '&'.
                val next = queryStr.indexOf('&', start)
                var end = if (next == -1) queryStr.length else next
                var separator = queryStr.indexOf('=', start)
                if (separator > end || separator == -1) {
                    separator = end
                }
                val name = queryStr.substring(start, separator)
                try {
                    parameterNames.add(URLDecoder.decode(name, "UTF-8"))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                start = end + 1
                if (start >= queryStr.length) {
                    break
                }
            }
            Collections.unmodifiableSet(parameterNames)
        }
        queryParamKeys.forEach { key ->
            map[key] = uri.getQueryParameter(key)
        }
        return map
    }
}
