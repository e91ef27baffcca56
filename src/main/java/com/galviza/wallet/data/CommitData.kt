/*
 * Holds a list of selected strings and an optional order id, both defaulting to empty values.
 */
package com.galviza.wallet.data

import androidx.annotation.Keep

@Keep
data class CommitData(
    val selected: List<String> = emptyList(),
    val orderId: String? = ""
)
