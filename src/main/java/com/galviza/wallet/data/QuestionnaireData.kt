/*
 * Questionnaire payload mapped by Gson: a list of content strings plus a customer id.
 */
package com.galviza.wallet.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionnaireData(
    @SerializedName("contents")
    val contents: List<String> = emptyList(),
    @SerializedName("customerId")
    val customerId: String = ""
)
