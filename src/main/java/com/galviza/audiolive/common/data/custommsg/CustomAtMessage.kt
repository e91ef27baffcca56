/*
 * Holds a custom message's type, content, tag list, room, timestamp and group, all nullable and
 * mutable with null defaults.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep
import app.tag.TagResult

data class CustomAtMessage(
    var type: String? = null,
    var content: String? = null,
    var tagList: List<TagResult>? = null,
    var roomId: Long? = null,
    var timeStamp: Long? = null,
    var groupId:String? = null,
) : IKeep {

    /**
     * Prints all six properties by name, nulls included.
     */
    override fun toString(): String {
        return "CustomAtMessage(type=$type, content=$content, tagList=$tagList, roomId=$roomId, timeStamp=$timeStamp, groupId=$groupId)"
    }
}
