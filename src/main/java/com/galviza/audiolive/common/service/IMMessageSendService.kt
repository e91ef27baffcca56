/*
 * ARouter provider contract for sending a gift message to a room, with an optional callback whose
 * interface declares no members.
 */
package com.galviza.audiolive.common.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.galviza.audiolive.common.data.custommsg.GiftInfo

interface IMMessageSendService: IProvider {
    fun sendGiftMessage(giftInfo: GiftInfo, roomId: String, callback: SendCallback?)
    interface SendCallback
}
