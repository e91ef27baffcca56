/*
 * Describes one task reward by icon, count and type, with type defaulting to 5.
 */
package com.galviza.audiolive.common.data.game

import com.galviza.audiolive.common.data.IKeep

data class GameCenterTaskReword(
    var icon: String? = null,
    var num: Int = 0,
    var type: Int = 5
) : IKeep {

    override fun toString(): String {
        return "GameCenterTaskReword(icon=$icon, num=$num, type=$type)"
    }
}
