/*
 * Holds one notice text per language code and returns the one matching AppHelper.getLanguage2().
 */
package com.galviza.audiolive.common.data

import com.galviza.audiolive.common.utils.AppHelper

data class SystemNoticeTextModel(
    var ar: String? = null,
    var hi: String? = null,
    var en: String? = null,
    var zh_cn: String? = null,
    var tr: String? = null,
    var id: String? = null,
) : IKeep {
    /**
     * The zh-Hant code reads the zh_cn field, and any unlisted code, such as fr, gets en.
     */
    fun getLocalString() = when (AppHelper.getLanguage2()) {
        "zh-Hant" -> zh_cn
        "ar" -> ar
        "hi" -> hi
        "id" -> id
        "tr" -> tr
        else -> en
    }
}
