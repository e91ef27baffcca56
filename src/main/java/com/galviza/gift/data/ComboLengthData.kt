/*
 * Immutable triple of combo id, count and round length, like BuffComboLengthData but for plain
 * combos.
 */
package com.galviza.gift.data

data class ComboLengthData(val comboNum: Int?, val comboRoundLength: Long?, val comboId: String?)
