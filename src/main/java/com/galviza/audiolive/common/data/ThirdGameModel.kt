/*
 * Carries Gson-parsed settings as a Serializable value; @Keep stops shrinking tools from removing
 * or renaming it.
 */
package com.galviza.audiolive.common.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ThirdGameModel(
    @SerializedName("recallUrl")
    val recallUrl:String? = null,
    @SerializedName("fullScreen")
    val fullScreen:Int = 1,
    @SerializedName("sizeRate")
    val sizeRate:String? = null,
):Serializable
