/*
 * Runs the confirmed unfollow: a positive-button tap sends an unfollow request for userInfo's user
 * with the "rec_follow" source and hands an UnfollowStateUpdater, built from the same row data, to
 * the service as its callback.
 */
package com.melnorix.user.ui.friends

import android.content.DialogInterface
import android.view.View
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.user.UserInfoService
import kotlin.jvm.internal.Ref

class UnfollowDialogListener(
    private val userInfo: BlockedUserInfo,
    private val targetUserInfo: BlockedUserInfo,
    private val binding: ItemBlockedUserInfoBinding,
    private val followClickRef: Ref.ObjectRef<View.OnClickListener>,
    private val followingClickRef: Ref.ObjectRef<View.OnClickListener>
) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        UserInfoService.unfollowUserWithDefaultError(
            userInfo.userId,
            "rec_follow",
            UnfollowStateUpdater(
                userInfo,
                targetUserInfo,
                binding,
                followClickRef,
                followingClickRef
            )
        )
        // Dismisses the dialog as soon as the request call returns, so the row update is left to
        // the updater.
        dialog.dismiss()
    }
}
