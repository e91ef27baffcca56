/*
 * Edits and reads the query of a Uri: one method sets the refer parameter, the other returns all
 * parameters as a map.
 */
package com.galviza.audiolive.common.utils

import android.net.Uri

object UriUtils {
    fun setReferParam(uri: Uri, value: String):Uri{
        val paramNames = uri.queryParameterNames
        val builder = uri.buildUpon()
        // The query is rebuilt with each name once and its first value, and empty names are
        // dropped: ?a=1&a=2&refer=x becomes ?a=1&refer=new.
        if (paramNames.contains("refer")) {
            builder.clearQuery()
            paramNames.forEach { name ->
                if (name.isNotEmpty())  {
                    builder.appendQueryParameter(name, if (name == "refer") value else uri.getQueryParameter(name))
                }
            }
        } else {
            // Without a refer parameter, refer is appended after the existing query.
            builder.appendQueryParameter("refer", value)
        }
        return builder.build()
    }

    /** The query parameters of [uri], the first value of each name, in their order. */
    fun parseParams(uri: Uri): Map<String, String?> {
        val params = LinkedHashMap<String, String?>()
        try {
            for (name in uri.queryParameterNames) {
                if (name.isNotEmpty()) params[name] = uri.getQueryParameter(name)
            }
        } catch (e: UnsupportedOperationException) {
            // an opaque uri has no query
        }
        return params
    }
}
