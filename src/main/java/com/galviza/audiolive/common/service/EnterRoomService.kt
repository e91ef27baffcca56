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
     * Every update field is nullable, and isRoomUpdate is the only non-null flag.
     */
    fun enterRoom(context: Context?,
                  roomId: Long?,
                  isRoomUpdate: Boolean,
                  updatePicId: String?,
                  updateTitle: String?,
                  updateAnnouncements: String?,
                  updateTagId: String?,
                  updateLaunguageId: String?,
                  updatePwd: String?,
                  refer: String?)
}
