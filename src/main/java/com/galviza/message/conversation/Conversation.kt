/*
 * Wraps an IM conversation for list rows, with an optional local id, name and icon that take
 * priority over the wrapped data. The getters fall back to the wrapped conversation when the local
 * field is null. They also derive preview text and a time label from its last message. With no
 * wrapped conversation they yield null or an empty string.
 */
package com.galviza.message.conversation

import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import com.galviza.audiolive.common.data.IKeep
import com.galviza.framework.base.FwApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Conversation(
    @JvmField var id: String? = null,
    val type: String? = null,
    @JvmField val name: String? = null,
    val iconRes: Int? = null,
    val nextSeq: Long = 0L,
    val timConversation: V2TIMConversation?,

    ) : IKeep {

    val avatar: String?
        get() = timConversation?.faceUrl

    /**
     * 群组会话返回 groupID，否则返回 userID
     */
    val groupOrUserId: String?
        get() = if (isGroup) timConversation?.groupID else timConversation?.userID

    /**
     * Returns the local id, or else the wrapped conversation's ID; the adapter's diffing uses this
     * as the item's identity.
     */
    fun getId(): String? {
        return id ?: timConversation?.conversationID
    }

    /**
     * Text messages yield their text, and images and sounds yield a fixed resource label; any
     * other kind, or no message at all, yields an empty string.
     */
    fun getLastMsg(): String? {
        val message = timConversation?.lastMessage
        val type = message?.elemType
        return when (type) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                timConversation?.lastMessage?.textElem?.text
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                FwApp.app.getString(R.string.msg_img)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                FwApp.app.getString(R.string.msg_voice)
            }
            else -> ""
        }
    }

    fun getName(): String? {
        return name ?: timConversation?.showName
    }

    fun getTimeStr(): String {
        val timestamp = timConversation?.lastMessage?.timestamp
        return if (timestamp != null && timestamp > 0) {
            // The timestamp is in seconds, so it is scaled to milliseconds; a value of 90 becomes
            // 90000 ms.
            val str: String = SimpleDateFormat("MM-dd HH:mm", Locale.US).format(Date(timestamp * 1000))
            str
        } else {
            ""
        }
    }

    /**
     * 是否是群组会话
     */
    val isGroup: Boolean
        get() = timConversation?.type == V2TIMConversation.V2TIM_GROUP

    companion object {
        const val TYPE_FRIEND_REQUEST = "TYPE_FRIEND_REQUEST"
    }

}
