/*
 * Runs after a follow completes: it marks the entry as followed and reattaches the click listener
 * held in the shared reference.
 */
package com.melnorix.user.ui.setting

import android.view.View
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import kotlin.jvm.internal.Ref

class FollowUpdateAction(
    val info: BlockedUserInfo,
    val holder: UserLinkInfoViewHolder,
    val binding: ItemBlockedUserInfoBinding,
    val callbackRef:Ref.ObjectRef<View.OnClickListener?>
) : () -> Unit {
    override fun invoke() {
        info.isFollow = 1
        // This is skipped when the recycled holder now shows another user, so that row's button
        // keeps its own listener.
        if (info.userId == holder.item?.userId) {
            binding.blockButton.setOnClickListener(callbackRef.element)
        }
    }
}
