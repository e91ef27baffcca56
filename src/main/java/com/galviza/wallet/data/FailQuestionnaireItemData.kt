/*
 * Holds one text option with a selection flag that can be toggled in place.
 */
package com.galviza.wallet.data

import androidx.annotation.Keep

@Keep
data class FailQuestionnaireItemData(
    val content: String = "",
    var isSelect: Boolean = false
)
