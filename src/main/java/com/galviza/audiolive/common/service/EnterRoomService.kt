package com.galviza.audiolive.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface EnterRoomService : IProvider {
    /**
     * Each overload adds more optional data. roomId stays nullable in all of them.
     */
    fun enterRoom(context: Context?,
                  roomId: Long?)

    fun enterRoom(context: Context?,
                  roomId: Long?,
                  refer: String?)

    /**
     * The full form (the deep link's): allowJump lets an open room be entered again; the rest are
     * the entry tag, the inviters, the room password, a red packet to open and the list position
     * (refresh_times/room_location JSON), each optional.
     */
    fun enterRoom(context: Context?,
                  roomId: Long?,
                  allowJump: Boolean,
                  comeFromClientTag: String? = null,
                  inviteUserId: String? = null,
                  invitedUserId: String? = null,
                  inviteLangUserId: String? = null,
                  password: String? = null,
                  redPackageId: String? = null,
                  refreshJson: String? = null)

    /** Joins a recommended room: the full form with the card's source as entry tag and its owner as inviter. */
    fun joinRoomProxy(context: Context?, roomId: Long?, allowJump: Boolean, source: String?, userId: String?) =
        enterRoom(context, roomId, allowJump, source, userId)
}
