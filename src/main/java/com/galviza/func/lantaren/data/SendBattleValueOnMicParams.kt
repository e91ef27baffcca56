/*
 * Pairs a room system id with a list of on-mic user ids.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class SendBattleValueOnMicParams(
    var roomSystemId: String? = null,
    var onMicUserIds: List<String>? = null,
) : IKeep
