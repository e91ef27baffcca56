/*
 * Handles a tap on one contact row and passes it to the shared item listener, along with the row's
 * position and user captured at construction.
 */
package com.galviza.func.family.invite.list

import common.FastClickChecker
import android.view.View
import com.galviza.audiolive.common.data.BlockedUserInfo
import ui.callback.ItemClickListener

class FamilyContactClickListener(private val user: BlockedUserInfo?, private val listener: ItemClickListener?, private val position: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        // ignore repeated clicks within 1000 ms and users already invited
        if (FastClickChecker.isFastClick(1000L) || user?.inviteStatus == 1) {
            return
        }
        listener?.onClick(view!!, position, user)
    }
}
