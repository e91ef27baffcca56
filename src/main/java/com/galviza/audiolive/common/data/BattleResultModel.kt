/*
 * Holds one room's id, cover, name, color, battle value and an integer result, default 0.
 */
package com.galviza.audiolive.common.data

class BattleResultModel(
    var roomSystemId: String? = null,

    var roomCover: String? = null,

    var roomName: String? = null,

    var battleValue: Long? = null,

    var roomColor: String? = null,

    var battleResult: Int = 0
) : IKeep
