/*
 * Handles the set-admin menu tap for a room member. When both the room id and the user id are
 * known it launches the setAdmin call on the main thread; otherwise it reports false to the
 * callback at once. The menu is dismissed in both cases.
 */
package com.melnorix.user.ui.setting

import android.view.View
import com.melnorix.user.badges.ActionHandler1
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.dialog.BottomCommonMenuFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetAdminClickListener(
    @JvmField val holder: UserLinkInfoViewDarkHolder,
    @JvmField val user: BlockedUserInfo,
    @JvmField val menu: BottomCommonMenuFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val roomId = holder.roomId
        val userId = user.userId
        // A new callback is created for each tap and receives either setAdmin's result or false.
        val callback = ActionHandler1(1)
        if (roomId != null && userId != null) {
            // Launches RoomUserTypeHelper's setAdmin block on the main dispatcher
            @Suppress("UNCHECKED_CAST")
            val block: suspend CoroutineScope.() -> Unit = { setAdmin(roomId, userId) { callback.invoke(it) } }
            GlobalScope.launch(Dispatchers.Main, block = block)
        } else {
            callback.invoke(false)
        }
        // launch returns immediately, so the menu closes before setAdmin finishes.
        // dismissAllowingStateLoss still dismisses when the host state has already been saved.
        menu.dismissAllowingStateLoss()
    }
}
