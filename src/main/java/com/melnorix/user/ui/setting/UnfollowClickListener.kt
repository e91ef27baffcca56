/*
 * Handles a tap on the unfollow button of a user list row: it records an analytics event for the
 * kind of list, then opens a confirmation dialog. Confirming passes the same entry, holder,
 * binding and listener reference on to UnfollowConfirmListener, which does the unfollow. So the
 * row state only changes after the user confirms.
 */
package com.melnorix.user.ui.setting

import android.view.View
import android.widget.LinearLayout
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.framework.base.FwApp
import kotlin.jvm.internal.Ref

class UnfollowClickListener(
    val info: BlockedUserInfo,
    val holder: UserLinkInfoViewHolder,
    val binding: ItemBlockedUserInfoBinding,
    val callbackRef:Ref.ObjectRef<View.OnClickListener?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This stays empty when TYPE matches none of the three list kinds. In that case no event
        // is sent, and the empty key is passed on as the follow type.
        var eventKey = ""
        when(info.TYPE){
            "typeVisitors"->{
                eventKey = "profile_visitor_follow_user"
                EventTracker.reportEventWithDefaults("profile_visitor_follow_user", itemId = info.userId, label = "unfollow")
            }
            "typeFollowers"->{
                eventKey =  "profile_follower_follow_click"
                EventTracker.reportEventWithDefaults("profile_follower_follow_click", itemId = info.userId, label = "unfollow")
            }
            "typeFollowing"->{
                eventKey =  "profile_following_follow_click"
                EventTracker.reportEventWithDefaults("profile_following_follow_click", itemId = info.userId, label = "unfollow")
            }
        }
        val builder = CommonDialog.Builder(holder.itemView.context)
        builder.params.cancelable = true
        builder.setTitle(R.string.user_unfollow)
        builder.params.messageText = FwApp.instance.resources.getString(R.string.user_unfollow_tips) ?: ""
        builder.setOrientation(LinearLayout.VERTICAL)
        builder.setNegativeButton(R.string.user_cancel, null)
        // The negative button only closes the dialog; the positive one starts the unfollow.
        builder.setPositiveButton(
            FwApp.instance.resources.getString(R.string.user_unfollow) ?: "",
            UnfollowConfirmListener(info,eventKey,holder,binding,callbackRef)
        )
        builder.params.dismissListener = UserLinkDismissListener()
        builder.params.showListener = UserLinkShowListener(0)
        // The dialog is 80% of the screen width, so a screen 1080 px wide gives 864.
        builder.params.width = (ScreenUtils.getScreenWidth(holder.itemView.context) * 0.8).toInt()
        builder.params.largeStyle = true
        builder.show()
    }
}
