/*
 * Holds a chat's message-task state: relationship, completed and total task counts, a delay, task
 * list and finish-all flag, each with a default.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import com.galviza.audiolive.common.data.IKeep

data class MessageTaskConfigModel(
    var chatRelationship : Int = CHAT_RELATIONSHIP_NONE,
    var completedTaskNum : Int = 0,
    var taskTotalNum : Int = 0,
    var delayTime : Long = 0,
    var taskConfigList : List<MessageTaskConfigInfo>? = null,
    var finishAllTask: Int = 0,
) : IKeep {
    /**
     * chatRelationship holds one of these codes and defaults to none.
     */
    companion object{
        /**用户之间没有建立关系*/
        const val CHAT_RELATIONSHIP_NONE : Int = 0
        /**用户是付款方*/
        const val CHAT_RELATIONSHIP_PAYER : Int = 1
        /**用户是收款方*/
        const val CHAT_RELATIONSHIP_PAYEE : Int = 2
    }
}
