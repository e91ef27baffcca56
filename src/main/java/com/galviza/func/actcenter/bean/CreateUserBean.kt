/*
 * Holds a user's avatar, nickname and two ids, all nullable and mutable, each defaulting to null.
 */
package com.galviza.func.actcenter.bean

import com.galviza.audiolive.common.data.IKeep
import ui.callback.Factory

data class CreateUserBean(
    var avatar:String? = null,
    var nickname:String? = null,
    var userId:String? = null,
    var userShowId:String? = null
) : IKeep,
    Factory {
    /**
     * Returns the same constant for every instance, whatever the field values are.
     */
    override fun getType(): Int = 2
    override fun toString(): String {
        return "CreateUserBean(avatar=$avatar, nickname=$nickname, userId=$userId, userShowId=$userShowId)"
    }
}
