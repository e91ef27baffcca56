/*
 * Holds one invitation as mutable nullable fields: sender and recipient details, texts, a purchase
 * with currency and price, and a status code. Every field has a default, so an instance can start
 * empty and be filled later.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

data class CustomCpInviteMessage(
    var type: String? = null,
    var invitationId: String? = null,
    var scene: Int? = null,
    var status: Int? = INVITE_STATUS_NONE,
    var title: String? = null,
    var description: String? = null,
    var fromTitle: String? = null,
    var fromDescription: String? = null,
    var fromUserId: String? = null,
    var fromShowId: String? = null,
    var fromHeadAvatar: String? = null,
    var fromNickname: String? = null,
    var toUserId: String? = null,
    var toShowId: String? = null,
    var toHeadAvatar: String? = null,
    var toNickname: String? = null,
    var purchaseName: String? = null,
    var url: String? = null,
    var currency: Int? = null,
    var price: Double? = null,
) : IKeep {
    companion object {

        const val INTIMACY_INVITATION = "INTIMACY_INVITATION"

        /**
         * Codes 0 to 3 track a sent invite; status defaults to -1, outside that range.
         */
        const val INVITE_STATUS_SEND = 0
        const val INVITE_STATUS_AGREE = 1
        const val INVITE_STATUS_REFUSE = 2
        const val INVITE_STATUS_OVER_TIME = 3
        const val INVITE_STATUS_NONE = -1
    }
}
