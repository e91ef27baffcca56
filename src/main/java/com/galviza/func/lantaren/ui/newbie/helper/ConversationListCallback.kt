package com.galviza.func.lantaren.ui.newbie.helper

import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import backend.ComponentFactory
import backend.ContextComponent
import com.google.android.datatransport.runtime.dagger.internal.b_2
import com.google.android.datatransport.runtime.dagger.internal.c
import com.google.android.gms.internal.measurement.w4_2
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.galviza.message.conversation.Conversation
import kotlin.coroutines.Continuation
import messaging.DirectExecutor
import messaging.MessageSender
import messaging.ResponseContinuation
import store.NamedStore
import tasks.C2cEvent
import tasks.TaskContinuation

/**
 * Collects IM conversations into [payload] and resumes [continuation]; the same pair of
 * values also backs a component provider and a task continuation.
 */
class ConversationListCallback(val continuation: Any,
                               val payload: Any) :
    V2TIMValueCallback<V2TIMConversationResult>, b_2<ContextComponent>, TaskContinuation {
    /**
     * Keeps the application context rather than the given one, so a short-lived context is not
     * retained.
     */
    constructor(
        context: Context, fallbackToDefault: String) : this(context.applicationContext, NamedStore(fallbackToDefault)) {}

    /**
     * This works only when the pair is a MessageSender and a Bundle; any other types fail the
     * casts. A failed task, or a result without a "google.messenger" key, is returned unchanged.
     * Otherwise the data is sent and the task from that send is returned.
     */
    override fun continueWith(task: C2cEvent): Any? {
        val sender: MessageSender = this.continuation as MessageSender
        val data: Bundle = this.payload as Bundle
        val k: Any?
        if (!task.isSuccessful()) {
            k = task
        } else {
            val bundle: BaseBundle? = task.getResult() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                k = sender.send(data).continueWithTask(DirectExecutor.INSTANCE, ResponseContinuation.INSTANCE)
            } else {
                k = task
            }
        }

        return k
    }

    /**
     * Needs continuation to be a c and payload a w4_2; any other pair throws ClassCastException.
     */
    override fun get(): ContextComponent {
        val context = (this.continuation as c).a as Context
        val factory = (this.payload as w4_2).get() as ComponentFactory
        return ContextComponent(context, factory)
    }

    /**
     * An error still resumes successfully with whatever the payload list already holds, so the
     * caller never receives an exception.
     */
    override fun onError(code: Int, desc: String) {
        (continuation as Continuation<ArrayList<Conversation>>).resumeWith(Result.success(payload as ArrayList<Conversation>))
    }

    override fun onSuccess(result: V2TIMConversationResult) {
        result.let {
            it.conversationList.count()
            val outList = payload as ArrayList<Conversation>
            for (conversation in it.conversationList) {
                conversation.conversationID//会话唯一 ID
                conversation.type//会话类型（C2C 单聊；GROUP 群聊）
                conversation.groupType//群聊
                conversation.userID//单聊
                conversation.groupID//群聊
                conversation.unreadCount//未读数
                // Every kept item carries the result's nextSeq, the same value for all items of
                // this page.
                val outConversation = Conversation(null, null, null, null, result.nextSeq, conversation).apply {
                    // The item adds itself to the list only for group and C2C types; any other
                    // conversation is built and dropped.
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
