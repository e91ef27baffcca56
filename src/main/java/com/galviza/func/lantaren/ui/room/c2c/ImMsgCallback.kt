/*
 * Handles an IM message result: a non-empty string is parsed into a room message, shown in the
 * fragment as a MsgEntity, then sent on with an empty completion handler.
 */
package com.galviza.func.lantaren.ui.room.c2c

import android.text.TextUtils
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import touch.clicks.SuccessCallback2

class ImMsgCallback(private val fragment: LantaRenC2cFragment) : SuccessCallback2 {

    override fun onSuccess(result: Any?) {
        // Null or non-string results are ignored without any feedback.
        val text = result as? String ?: return
        if (!TextUtils.isEmpty(text)) {
            val msg = RoomMessageUtils.parseMessage(text, null)
            val msgEntity = MsgEntity.fromCustomRoomMessage(msg)
            fragment.showImMsg(msgEntity)

            RoomMessageUtils.sendMessage(msg) { }
        }
    }
}
