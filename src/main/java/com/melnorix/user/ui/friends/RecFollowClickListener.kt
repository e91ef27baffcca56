/*
 * Sends a follow request for the row's user when the block button is tapped, tagged with the
 * "rec_follow" source, and passes a FollowStateUpdater built from the same row data as the
 * callback.
 */
package com.melnorix.user.ui.friends

import android.view.View
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.user.UserInfoService
import kotlin.jvm.internal.Ref

/**
 * Takes followingClickRef before followClickRef, the reverse of the unfollow classes, so
 * positional arguments must follow this order.
 */
class RecFollowClickListener(
    private val userInfo: BlockedUserInfo,
    private val binding: ItemBlockedUserInfoBinding,
    private val followingClickRef: Ref.ObjectRef<View.OnClickListener>,
    private val followClickRef: Ref.ObjectRef<View.OnClickListener>
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        UserInfoService.followUserWithDefaultError(
            userInfo.userId,
            "rec_follow",
            FollowStateUpdater(userInfo, binding, followingClickRef, followClickRef)
        )
    }

}
