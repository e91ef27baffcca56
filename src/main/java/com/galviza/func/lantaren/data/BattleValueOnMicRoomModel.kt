/*
 * Groups per-user battle value entries under one room id.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

class BattleValueOnMicRoomModel(
    var roomId: String? = null,
    var battleValues : List<BattleValueOnMicModel>? = null
): IKeep
