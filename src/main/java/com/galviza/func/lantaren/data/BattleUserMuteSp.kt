/*
 * Serializable pair of a battle id and a mute flag, both nullable.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

import java.io.Serializable

data class BattleUserMuteSp(
    var battleId: String? = "",
    var mute: Boolean? = false,
) : IKeep, Serializable
