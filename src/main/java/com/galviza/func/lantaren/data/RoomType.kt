/*
 * Describes a room type by id, name, description, icon resource, image URL and optional game info,
 * listed through SelectableSetting.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.GameInfo
import com.galviza.audiolive.common.data.IKeep
import app.data.model.SelectableSetting

data class RoomType(
    var id: Int?,
    var name: String?,
    var des: String?,
    var iconRes: Int?,
    var imageUrl: String?,
    var gameInfo: GameInfo? = null,
    override var isSelected: Boolean = false,
) : IKeep,SelectableSetting{
    /**
     * The Int id as text, e.g. 3 gives "3".
     */
    override val settingId: String?
        get() = id?.toString()
    override val settingName: String?
        get() = name
}
