/*
 * Gson-mapped auth flag and remaining free times; both keep their defaults when their keys are
 * absent.
 */
package com.galviza.audiolive.fragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TextForeCheck(
        @SerializedName("isAuth")
        var isAuth: Boolean = false,
        @SerializedName("restFreeTimes")
        var restFreeTimes: Int = 0,
)
