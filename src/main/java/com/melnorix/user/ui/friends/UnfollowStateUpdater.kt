/*
 * Turns a row back to its unfollowed state after an unfollow request: it clears isFollow on the
 * shared BlockedUserInfo and restyles the block button from that flag. Listeners are read out of
 * the Ref holders when it runs, not when it is built.
 */
package com.melnorix.user.ui.friends

import android.view.View
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.framework.base.FwApp
import kotlin.jvm.internal.Ref

class UnfollowStateUpdater(
    private val userInfo: BlockedUserInfo,
    private val targetUserInfo: BlockedUserInfo,
    private val binding: ItemBlockedUserInfoBinding,
    private val followClickRef: Ref.ObjectRef<View.OnClickListener>,
    private val followingClickRef: Ref.ObjectRef<View.OnClickListener>
) : () -> Unit {
    override fun invoke() {
        userInfo.isFollow = 0
        // Only when the row's user is the target user does the button first get the follow
        // listener; for example userId 7 against target 7 sets it, while 7 against 9 skips it.
        if (userInfo.userId == targetUserInfo.userId) {
            binding.blockButton.apply {
                setOnClickListener(followClickRef.element)
            }
        }
        if (userInfo.isFollow == 1) {
            binding.blockButton.apply {
                text = FwApp.instance.resources.getString(R.string.user_following)
                    ?: ""
                setOnClickListener(followingClickRef.element)
                setNormalState()
            }
        } else {
            binding.blockButton.apply {
                text = FwApp.instance.resources.getString(R.string.user_follow)
                    ?: ""
                setOnClickListener(followClickRef.element)
                setTextEnable(R.drawable.gradient_border)
            }
        }
    }
}
