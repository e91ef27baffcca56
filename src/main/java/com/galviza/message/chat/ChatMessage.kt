/*
 * Wraps one IM SDK message together with a list view type, and derives the preview text, time
 * label, id and sender flag from it. A null message gives empty text, an empty time, a null id and
 * false.
 */
package com.galviza.message.chat

import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMMessage
import com.galviza.audiolive.common.data.IKeep
import com.galviza.framework.base.FwApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ChatMessage(
    val type: Int,
    val imMessage: V2TIMMessage?
) : IKeep {
    val str: String? get() {
        return when (imMessage?.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> imMessage.textElem?.text
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> FwApp.a.getString(R.string.msg_voice)
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> FwApp.a.getString(R.string.msg_img)
            else -> ""
        }
    }

    fun formatTime(): String {
        imMessage?.timestamp?.takeIf { it > 0L }?.let {
            // The timestamp is taken as seconds and scaled to milliseconds. A zero or negative
            // timestamp gives an empty string.
            return SimpleDateFormat("MM-dd HH:mm", Locale.US).format(Date(it * 1000))
        } ?: return ""
    }

    val id: String?
        get() = imMessage?.msgID

    val isSendByMe: Boolean get() {
        return imMessage?.isSelf ?: false
    }
}
