/*
 * Immutable triple of buff combo id, count and round length, where any field may be null.
 */
package com.galviza.gift.data

data class BuffComboLengthData(val buffComboNum: Int?, val comboRoundLength: Long?, val buffComboId: String?)
