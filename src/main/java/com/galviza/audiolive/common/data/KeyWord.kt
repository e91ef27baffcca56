/*
 * Holds one optional string per language code, each null unless supplied.
 */
package com.galviza.audiolive.common.data

data class KeyWord(
        val en: String? = null,
        val hi: String? = null,
        val id: String? = null,
        val tr: String? = null,
        val ar: String? = null,
        val zh_cn: String? = null
): IKeep
