/*
 * Asks the user to confirm an unfollow before sending it: a tap on the row's button opens a
 * cancelable vertical CommonDialog whose positive button carries an UnfollowDialogListener. The
 * row data and both Ref holders are passed on unchanged, so the dialog listener and the updater
 * after it act on the same row and button.
 */
package com.melnorix.user.ui.friends

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.framework.base.FwApp
import kotlin.jvm.internal.Ref

/**
 * Takes followClickRef before followingClickRef, the reverse of RecFollowClickListener, so
 * positional arguments must follow this order.
 */
class UnfollowClickListener(
    private val viewHolder: RecFriendsListFragment.RecFriendsDelegate.RecFriendsViewHolder,
    private val userInfo: BlockedUserInfo,
    private val targetUserInfo: BlockedUserInfo,
    private val binding: ItemBlockedUserInfoBinding,
    private val followClickRef: Ref.ObjectRef<View.OnClickListener>,
    private val followingClickRef: Ref.ObjectRef<View.OnClickListener>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The dialog's context comes from the view holder's root view rather than the tapped view,
        // which may be null here.
        CommonDialog.Builder(viewHolder.binding.root.context).apply {
            params.apply {
                cancelable = true
            }
            setTitle(R.string.user_unfollow)
            params.messageText = FwApp.instance.resources.getString(R.string.user_unfollow_tips)
                ?: ""
            setOrientation(LinearLayout.VERTICAL)
            setNegativeButton(R.string.user_cancel, null)
            setPositiveButton(
                FwApp.instance.resources.getString(R.string.user_unfollow) ?: "",
                UnfollowDialogListener(
                    userInfo,
                    targetUserInfo,
                    binding,
                    followClickRef,
                    followingClickRef
                )
            )
            params.dismissListener = DialogInterface.OnDismissListener {

            }
            params.showListener = DialogInterface.OnShowListener {

            }
        }.show()
    }
}
