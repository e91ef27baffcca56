package com.galviza.audiolive.common.utils

import android.net.Uri

object UriUtils {
    fun setReferParam(uri: Uri, value: String):Uri{
        val paramNames = uri.queryParameterNames
        val builder = uri.buildUpon()
        // Rebuilding keeps the parameter order and replaces refer in place. For repeated names
        // only the first value survives, and empty names are dropped.
        if (paramNames.contains("refer")) {
            builder.clearQuery()
            paramNames.forEach { name ->
                if (name.isNotEmpty())  {
                    builder.appendQueryParameter(name, if (name == "refer") value else uri.getQueryParameter(name))
                }
            }
        } else {
            builder.appendQueryParameter("refer", value)
        }
        return builder.build()
    }
}
