/*
 * One gift tab: its gift list plus title, English title and id, each string empty by default.
 */
package com.galviza.gift.api

import com.galviza.audiolive.common.data.IKeep
import com.galviza.gift.data.Gift

data class GiftTabList(
    val list: List<Gift>? = null,
    val tab: String = "",
    val tabEn: String = "",
    val tabId: String = "",
) : IKeep
