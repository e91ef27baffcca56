/*
 * ARouter provider contract for opening a one-to-one chat in which every argument is nullable,
 * plus a report entry point with no arguments.
 */
package com.galviza.audiolive.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ChatService : IProvider {

    /**
     * 进入C2C聊天页
     */
    fun enterC2CChat(
        context: Context?,
        userId: String?,
        nickName: String?,
        avatarUrl: String?,
        refer: String?
    )

    //举报假货用
    fun enterFakerReport()
}
