package com.galviza.func.lantaren.ui.room

import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO

/**
 * The invited seat is taken: accepting takes the first free seat instead (the invitation's source,
 * scene and extra still go with it).
 */
class SeatInvitePositiveAction(
    private val activity: LantaRenActivity,
    private val seatIndex: Int,
    private val user: UserSimpleInfoVO?,
    private val source: String?,
    private val scene: String?,
    private val extra: String?,
) : () -> Unit {
    override fun invoke() {
        activity.inviteTakeSeat(-1, user, false, source, scene, extra)
    }
}

/** The invited seat is taken and the user declines another seat: the invitation is dropped. */
class SeatInviteNegativeAction(
    private val activity: LantaRenActivity,
    private val seatIndex: Int,
    private val user: UserSimpleInfoVO?,
    private val source: String?,
    private val scene: String?,
    private val extra: String?,
) : () -> Unit {
    override fun invoke() {
        activity.inviteOnMicUserId = null
        activity.inviteOnMicUserViewId = null
    }
}
