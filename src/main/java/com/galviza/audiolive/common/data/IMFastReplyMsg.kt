/*
 * One quick-reply message; msgId falls back to -1 when not supplied.
 */
package com.galviza.audiolive.common.data

data class IMFastReplyMsg(
    val msgId: Int =-1,
    val msgText: String? = null
) :IKeep {

    /**
     * Gives the same text as the data class's generated toString.
     */
    override fun toString(): String {
        return "IMFastReplyMsg(msgId=$msgId, msgText=$msgText)"
    }
}
