/*
 * Handles the result of sending an emoji room message for a LantaRenC2cViewModel. On code 0 it
 * reports an "emoji" event with the emoji id and room id, then adds the sent message to the view
 * model's list. On any other code it shows a failure toast with the code and the callback's
 * message.
 */
package com.galviza.func.lantaren.ui.utils

import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cViewModel

/**
 * Holds the emoji, the sent message and the view model that receives it, all set at construction
 * and read only in onCallback.
 */
class EmojiSendCallback(
    @JvmField val emojiInfo: EmojiInfo,
    @JvmField val message: CustomRoomMessage,
    @JvmField val viewModel: LantaRenC2cViewModel
) : TRTCVoiceRoomCallback.ActionCallback {

    override fun onCallback(i: Int, msg: String) {
        // Code 6014 (IM not logged in), like every non-zero code, falls through to the failure
        // toast.
        // On success the send is reported and the message is added to the local list.
        if (i == 0) {
            val reportedKeys = EventTracker.reportedKeys
            val id = emojiInfo.id
            val customRoomMessage = message
            val roomId = customRoomMessage.roomId
            // The room id is sent as text, or as null when the message has none.
            EventTracker.reportEventWithDefaults("emoji", id, null, null, null, null, roomId?.toString(), null, null, null, false, 1980)
            // The list entry is built only after a successful send, so a failed send never reaches
            // the list.
            viewModel.addMessage(MsgEntity.fromCustomRoomMessage(customRoomMessage))
            FwApp.instance.getString(R.string.trtcvoiceroom_toast_sent_successfully)
            val toastHandler = ToastUtils2.toastHandler
            return
        }
        // The failure text is the resource string formatted with the error code and the message
        // text.
        ToastUtils2.showToastText(FwApp.instance.getString(R.string.trtcvoiceroom_toast_sent_message_failure, i, msg))
    }
}
