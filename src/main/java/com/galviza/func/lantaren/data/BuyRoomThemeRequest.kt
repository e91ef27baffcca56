/*
 * Request body naming a room by its system id and the purchased item's icon URL.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

// {
//     roomId(string): 房间系统id,
//     imageUrl(string): 购买商品icon
// }

data class BuyRoomThemeRequest(
    var roomId: String? = null,
    var imageUrl: String? = null
) : IKeep {
    /**
     * Shows both fields by name.
     */
    override fun toString(): String {
        return "BuyRoomThemeRequest(roomId=$roomId, imageUrl=$imageUrl)"
    }
}
