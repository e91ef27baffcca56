/*
 * Result of polling a match or invitation battle, where currentStatus holds one of the status
 * codes below.
 */
package com.galviza.func.lantaren.api.model.rp

import com.galviza.audiolive.common.data.IKeep

data class BattleMatchInvitationQueryRp(
    var operatorId: String? = null,
    var remainingTime: Int?,
    var currentStatus: Int?,
): IKeep {
    companion object {
        // 匹配战
        const val MATCH_START = 0
        const val MATCH_SUCCESS = 1
        const val MATCH_TIMEOUT = -1
        const val MATCH_CANCEL = -2
        const val MATCH_NO_PERMISSION = -3

        // 邀请战
        const val INVITE_SENT = 0
        /**
         * The invitation codes reuse the match values 0, -1 and -2. A status such as -1 therefore
         * means timeout in both sets, and 0 or 1 must be read against the kind of battle that was
         * queried.
         */
        const val INVITE_AGREE = 1
        const val INVITE_REFUSE = 2
        const val INVITE_TIMEOUT = -1
        const val INVITE_CANCEL = -2
    }

    override fun toString(): String {
        return "BattleMatchInvitationQueryRp(operatorId=$operatorId, remainingTime=$remainingTime, currentStatus=$currentStatus)"
    }

}
