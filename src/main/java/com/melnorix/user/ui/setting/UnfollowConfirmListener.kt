/*
 * Handles the positive button of the unfollow dialog. It asks UserInfoService to unfollow the
 * user, passing the list kind and an UnfollowUpdateAction that updates the row. It then closes the
 * dialog.
 */
package com.melnorix.user.ui.setting

import android.content.DialogInterface
import android.view.View
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.user.UserInfoService
import kotlin.jvm.internal.Ref

class UnfollowConfirmListener(
    val info: BlockedUserInfo,
    val followType: String,
    val holder: UserLinkInfoViewHolder,
    val binding: ItemBlockedUserInfoBinding,
    val  callbackRef:Ref.ObjectRef<View.OnClickListener?>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        UserInfoService.unfollowUserWithDefaultError(info.userId, followType, UnfollowUpdateAction(info,holder,binding,callbackRef))
        dialog!!.dismiss()
    }
}
