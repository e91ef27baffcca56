/*
 * Turns a row into its followed state after a follow request: it sets isFollow on the shared
 * BlockedUserInfo and then restyles the row's block button from that flag. Listeners come out of
 * the two Ref holders when it runs, not when it is built.
 */
package com.melnorix.user.ui.friends

import android.view.View
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.framework.base.FwApp
import kotlin.jvm.internal.Ref

class FollowStateUpdater(
    private val userInfo: BlockedUserInfo,
    private val binding: ItemBlockedUserInfoBinding,
    private val followingClickRef: Ref.ObjectRef<View.OnClickListener>,
    private val followClickRef: Ref.ObjectRef<View.OnClickListener>
) : () -> Unit {
    override fun invoke() {
        userInfo.isFollow = 1
        if (userInfo.userId == userInfo.userId) {
            binding.blockButton.apply {
                setOnClickListener(followingClickRef.element)
            }
        }
        if (userInfo.isFollow == 1) {
            binding.blockButton.apply {
                text = FwApp.instance.resources.getString(R.string.user_following)
                    ?: ""
                // Taps on a followed row go to whatever followingClickRef holds right now, so the
                // next tap matches the Following label.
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
