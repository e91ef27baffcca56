/*
 * Gson request body for openAristocrat, naming the ordered product and a nullable discount flag.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class AristocratOpen(
    @SerializedName("orderProductId")
    val orderProductId: String? = null,

    @SerializedName("discountTag")
    val discountTag: Boolean? = null
)
