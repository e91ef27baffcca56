/*
 * Turns the IM SDK's conversation-list callback into a resumption of a suspended coroutine, and
 * both outcomes resume it with success. On success, each returned conversation is wrapped in a
 * Conversation that carries the page's nextSeq. Only group and C2C conversations are added to the
 * payload list. On error, the payload is handed back as it is. The continuation and payload are
 * untyped and cast when used, so callers must pass a Continuation<ArrayList<Conversation>> and an
 * ArrayList<Conversation>.
 */
package com.galviza.func.lantaren.ui.newbie.helper

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.galviza.message.conversation.Conversation
import kotlin.coroutines.Continuation

/**
 * Collects IM conversations into [payload] and resumes [continuation] with them.
 */
class ConversationListCallback(val continuation: Any,
                               val payload: Any) :
    V2TIMValueCallback<V2TIMConversationResult> {

    /**
     * The error code is dropped, so the caller gets whatever the payload already holds, which may
     * be empty, and cannot tell this apart from success.
     */
    override fun onError(code: Int, desc: String) {
        (continuation as Continuation<ArrayList<Conversation>>).resumeWith(Result.success(payload as ArrayList<Conversation>))
    }

    override fun onSuccess(result: V2TIMConversationResult) {
        result.let {
            it.conversationList.count()
            // Results are appended to the caller's own list in place, so the list that is resumed
            // is the same object as payload.
            val outList = payload as ArrayList<Conversation>
            for (conversation in it.conversationList) {
                conversation.conversationID//会话唯一 ID
                conversation.type//会话类型（C2C 单聊；GROUP 群聊）
                conversation.groupType//群聊
                conversation.userID//单聊
                conversation.groupID//群聊
                conversation.unreadCount//未读数
                // Every wrapper built from one result shares that result's nextSeq.
                val outConversation = Conversation(null, null, null, null, result.nextSeq, conversation).apply {
                    when(conversation.type){
                        V2TIMConversation.V2TIM_GROUP->{
                            outList.add(this)
                        }
                        V2TIMConversation.V2TIM_C2C->{
                            outList.add(this)
                        }
                        else->{
                            // only C2C and group conversations are kept
                        }
                    }
                }
            }
            (continuation as Continuation<ArrayList<Conversation>>).resumeWith(Result.success(outList))
        }
    }
}
