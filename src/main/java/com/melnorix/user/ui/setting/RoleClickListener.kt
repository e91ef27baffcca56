/*
 * Handles a tap in a role menu for one user in a room. Action 0 unsets the user and any other
 * value unsets the admin role. Both branches then close the menu.
 */
package com.melnorix.user.ui.setting

import android.view.View
import com.melnorix.user.ui.me.MeActionFunction
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.dialog.BottomCommonMenuFragment

class RoleClickListener(
    val holder: UserLinkInfoViewDarkHolder,
    val info: BlockedUserInfo,
    val fragment: BottomCommonMenuFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                RoomUserTypeHelper.unsetUser(holder.roomId, info.userId, MeActionFunction(2))
                // Closing with state loss allowed avoids an exception if the host has already
                // saved its state.
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                RoomUserTypeHelper.unsetAdmin(holder.roomId, info.userId, ResultCallback(0))
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
