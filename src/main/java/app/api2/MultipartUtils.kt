/*
 * Converts a map of form fields into a multipart/form-data body, choosing each part's encoding
 * from the value's runtime type: files become file parts, strings text parts, Int and Long their
 * decimal text, null an empty field, and anything else a JSON string.
 */
package app.api2

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.util2.JsonUtils
import java.io.File
import java.net.URLEncoder

fun buildMultipartBody(pMap: HashMap<String, Any>): MultipartBody {
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    // Parts follow HashMap iteration order, not the order keys were inserted.
    pMap.keys.forEach {
        val pValue = pMap[it]
        when(pValue) {
            is File -> {
                val body: RequestBody = pValue.asRequestBody("multipart/form-data".toMediaType())
                // URLEncoder form-encodes the file name, so "my file.png" becomes "my+file.png".
                builder.addFormDataPart(it, URLEncoder.encode(pValue.name), body)
            }
            is String -> {
                val body: RequestBody = pValue.toRequestBody("text/plain".toMediaType())
                builder.addFormDataPart(it, null, body)
            }
            is Int, is Long -> {
                val body = pValue.toString()
                builder.addFormDataPart(it, body)
            }
            null -> {
                builder.addFormDataPart(it, "")
            }
            else -> {
                val jsonStr: String = JsonUtils.toJson(pValue)
                builder.addFormDataPart(it, jsonStr)
            }
        }
    }
    return builder.build()
}
