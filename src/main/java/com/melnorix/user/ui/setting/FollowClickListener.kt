/*
 * Handles a follow tap on a user row. It reports a tracking event chosen by the row's list type,
 * then asks UserInfoService to follow the user and passes the same row objects to
 * FollowUpdateAction for the result.
 */
package com.melnorix.user.ui.setting

import android.view.View
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.EventTracker
import kotlin.jvm.internal.Ref

/**
 * labelRef is passed on as the same Ref.ObjectRef instance, so a change made through it is seen by
 * every holder of that reference.
 */
class FollowClickListener(
    @JvmField val user: BlockedUserInfo,
    @JvmField val holder: UserLinkInfoViewHolder,
    @JvmField val binding: ItemBlockedUserInfoBinding,
    @JvmField val labelRef: Ref.ObjectRef<View.OnClickListener?>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each of the three known types reports its key and returns it. Any other type reports
        // nothing and yields an empty key; for example, TYPE "typeFans" gives "".
        val reportKey = when (user.TYPE) {
            "typeVisitors" -> {
                val key = "profile_visitor_follow_user"
                EventTracker.reportEventWithDefaults(key, itemId = "follow", refer = user.userId)
                key
            }
            "typeFollowers" -> {
                val key = "profile_follower_follow_click"
                EventTracker.reportEventWithDefaults(key, itemId = "follow", refer = user.userId)
                key
            }
            "typeFollowing" -> {
                val key = "profile_following_follow_click"
                EventTracker.reportEventWithDefaults(key, itemId = "follow", refer = user.userId)
                key
            }
            else -> ""
        }
        // The follow request is sent for every TYPE, unknown ones included, with reportKey
        // possibly empty.
        UserInfoService.followUserWithDefaultError(
            user.userId,
            reportKey,
            FollowUpdateAction(user, holder, binding, labelRef)
        )
    }
}
