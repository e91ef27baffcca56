/*
 * Models two kinds of game center entries, each tagged with a fixed integer type: 0 for a titled
 * group, 1 for a wrapped game item.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.network.Rp.GameItemRp

sealed class GameCenterItemData(val type: Int) : IKeep {

    data class GameGroupData(
            val groupTitle: String?,
            val groupIcon: String?
    ) : GameCenterItemData(
            0
    )

    data class GameItemData(
            val item: GameItemRp
    ) : GameCenterItemData(
            1
    )
}
