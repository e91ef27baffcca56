/*
 * Turns a map of names to values into a form-data multipart body, choosing a part type from each
 * value's runtime type.
 */
package com.galviza.audiolive.common.utils

import app.util2.JsonUtils
import java.io.File
import java.net.URLEncoder
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object MultipartUtils {
    fun buildMultipartBody(pMap: HashMap<String, Any?>): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // HashMap iteration order sets the part order, which need not match insertion order.
        pMap.keys.forEach { key ->
            val value = pMap[key]
            when {
                // Files are sent whole, with their URL-encoded name as the file name.
                value is File -> {
                    val mediaType = "multipart/form-data".toMediaType()
                    val requestBody = value.asRequestBody(mediaType)
                    builder.addFormDataPart(
                        key,
                        URLEncoder.encode(value.name),
                        requestBody
                    )
                }

                // Strings become text/plain parts without a file name.
                value is String -> {
                    builder.addFormDataPart(
                        key,
                        null,
                        value.toRequestBody("text/plain".toMediaType())
                    )
                }

                // Only Int and Long are written as plain text; other numbers, such as Double, fall
                // through to JSON.
                value is Int || value is Long -> {
                    builder.addFormDataPart(
                        key,
                        value.toString()
                    )
                }

                // A null value still sends the field, with an empty value.
                value == null -> {
                    builder.addFormDataPart(
                        key, ""
                    )
                }

                else -> {
                    builder.addFormDataPart(
                        key, JsonUtils.toJson2(value)
                    )
                }
            }

        }
        val body = builder.build()
        return body
    }
}
