/*
 * Runs after an unfollow completes: it sets isFollow to 0 and reattaches the click listener held
 * in the shared reference.
 */
package com.melnorix.user.ui.setting

import android.view.View
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import kotlin.jvm.internal.Ref

class UnfollowUpdateAction(
    val info: BlockedUserInfo,
    val holder: UserLinkInfoViewHolder,
    val binding: ItemBlockedUserInfoBinding,
    val callbackRef:Ref.ObjectRef<View.OnClickListener?>
) : () -> Unit {
    override fun invoke() {
        info.isFollow = 0
        // This only happens when the holder still shows this user; a recycled row bound to someone
        // else keeps its own listener.
        if (info.userId == holder.item?.userId) {
            binding.blockButton.setOnClickListener(callbackRef.element)
        }
    }
}
