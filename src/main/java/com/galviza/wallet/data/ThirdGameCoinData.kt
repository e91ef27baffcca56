/*
 * Gson-mapped accessKey and coin; coin is 0 when built without one.
 */
package com.galviza.wallet.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ThirdGameCoinData (
    @SerializedName("accessKey")
    val accessKey: String? = null,
    @SerializedName("coin")
    val coin: Long = 0L,
)
