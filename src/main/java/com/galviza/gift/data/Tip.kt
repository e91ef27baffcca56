/*
 * Holds tip display data: image links, title and content text, and their color and shadow-color
 * strings, where every field is nullable and defaults to null.
 */
package com.galviza.gift.data

import com.galviza.audiolive.common.data.IKeep

data class Tip(
    val bigUrl: String? = null,
    val descUrl: String? = null,
    val tipDesc: String? = null,
    val tipType: Long? = null,
    val tipUrl: String? = null,
    val tipTitle: String? = null,
    val tipContent: String? = null,
    val titleColor: String? = null,
    val titleShadowColor: String? = null,
    val contentColor: String? = null,
    val newBigUrl: String? = null,
    val contentShadowColor: String? = null,
) : IKeep
