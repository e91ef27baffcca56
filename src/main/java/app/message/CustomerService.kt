/*
 * Gson model of a customer-service card: title, content, image, button text, jump path and type,
 * each an optional string.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class CustomerService(
    @SerializedName("btnText")
    val btnText: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("img")
    val img: String? = null,
    @SerializedName("jumpUrl")
    val jumpUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null
)
