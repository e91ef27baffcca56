/*
 * Holds optional display data for a top-occupy winner; every field defaults to null.
 */
package com.galviza.audiolive.common.service

import com.galviza.audiolive.common.data.IKeep

data class TopOccupyWinnerInfo(
    val url: String? = null,
    val userId: String? = null,
    val headAvatar: String? = null,
    val nickName: String? = null,
    val desc: String? = null
) : IKeep
