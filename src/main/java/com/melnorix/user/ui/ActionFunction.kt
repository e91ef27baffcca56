/*
 * Routes a one-argument callback to one of four fixed actions picked by methodHandle at
 * construction. action and on are the captured objects, and the call argument arrives as p0, cast
 * to the type each case expects.
 */
package com.melnorix.user.ui

import androidx.lifecycle.MediatorLiveData
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.dialog.UserProfileBottomMenuFragment
import com.galviza.func.family.member.FamilyMemberInfo
import com.galviza.func.family.member.MemberFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.message.viewmodel.PaidAuthorRankViewModel

class ActionFunction(
    val methodHandle: Int,
    val action: Any,
    val on: Any,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (methodHandle) {
        0 -> UserCenterFragment.onProfileMenuItem(action as UserCenterFragment, on as UserProfileBottomMenuFragment, p0 as Int?)
        1 -> MemberFragment.onKickOutNoActiveResult(action as MemberFragment, on as FamilyMemberInfo, p0 as Boolean?)
        // In this case the captured info is action and the activity is on, which is the reverse of
        // cases 0 and 1, and the handler takes them in that order.
        2 -> LantaRenActivity.onPayProblemDialogResult(action as UserSimpleInfoVO, on as LantaRenActivity, p0 as Boolean?)
        else -> {
            (action as MediatorLiveData<Boolean>).postValue(
                (on as PaidAuthorRankViewModel).filterVisible.value == true &&
                    on.anchorRect.value != null
            )
            // Any handle above 2 ends here. It posts true only when filterVisible is exactly true
            // and anchorRect is non-null, then returns Unit so every branch yields Any?.
            Unit
        }
    }
}
