/*
 * Adapts a numeric permission id and name to SelectableSetting, exposing the id as decimal text.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep
import app.data.model.SelectableSetting

data class RoomMicPermission(
    var id: Int,
    var name: String?,
    override var isSelected: Boolean = false
) : IKeep, SelectableSetting {
    override val settingId: String
        get() = id.toString()

    override val settingName: String?
        get() = name

}
