/*
 * Gson request body holding a photo's id and url, both private and nullable.
 */
package com.melnorix.user.model

import com.google.gson.annotations.SerializedName

data class RequestUpdatePhoto(
    @SerializedName("id")
    private val id: Long? = null,
    @SerializedName("url")
    private val url: String? = null
)
