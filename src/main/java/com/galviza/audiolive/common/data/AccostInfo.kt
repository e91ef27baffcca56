/*
 * Holds an optional gift id, gift count and two media URLs.
 */
package com.galviza.audiolive.common.data

data class AccostInfo(
    val giftId: String? = null,
    val giftNum: Long? = null,
    val imgUrl: String? = null,
    val svgaUrl: String? = null
) : IKeep
