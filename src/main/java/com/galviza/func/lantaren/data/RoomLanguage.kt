/*
 * Adapts a language code and name to SelectableSetting, with the code as its id.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep
import app.data.model.SelectableSetting

data class RoomLanguage(
        var code: String? = null,
        var name: String? = null,
        override var isSelected: Boolean = false
) : IKeep, SelectableSetting {
    override val settingId: String?
        get() = code

    /**
     * A null name becomes the text "null".
     */
    override val settingName: String
        get() = name.toString()

}
