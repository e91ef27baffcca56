/*
 * Immutable data holder pairing three strings with a Double value; @Keep stops code shrinkers from
 * removing or renaming it.
 */
package com.galviza.audiolive.common.report

import androidx.annotation.Keep

@Keep
data class FirebaseEvent(
    val currency: String,
    val itemId: String,
    val transactionId: String,
    val value: Double
)
