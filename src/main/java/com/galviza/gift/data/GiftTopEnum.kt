/*
 * Maps named gift top positions to integer codes; TOP_HOME carries 99.
 */
package com.galviza.gift.data

enum class GiftTopEnum(val value: Int) {
    TOP_HOME(99),
}
