/*
 * ARouter provider contract with one query, isInLantaRen, which returns whether the current user
 * is in a room.
 */
package com.galviza.audiolive.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface RoomService : IProvider {
    /**
     * 判断当前用户是否在房间内
     */
    fun isInLantaRen(): Boolean
}
