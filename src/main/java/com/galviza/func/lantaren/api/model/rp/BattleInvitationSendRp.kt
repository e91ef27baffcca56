/*
 * Reply to a sent battle invitation: its id, remaining time, interval and room cover.
 */
package com.galviza.func.lantaren.api.model.rp

import com.galviza.audiolive.common.data.IKeep

data class BattleInvitationSendRp(
    var remainingTime: Int?,
    var invitationId: String?,
    var interval: Int?,

    var roomCover: String?,
): IKeep
