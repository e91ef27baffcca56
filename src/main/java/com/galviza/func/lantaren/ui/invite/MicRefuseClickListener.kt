/*
 * Handles a tap on a row's refuse button. It marks the item with clickRegion 2 and passes the
 * holder's refuse view, not the tapped view, to the callback.
 */
package com.galviza.func.lantaren.ui.invite

import android.view.View
import com.galviza.audiolive.common.data.BlockedUserInfo
import ui.callback.ItemClickListener

class MicRefuseClickListener(
    val userInfo: BlockedUserInfo?,
    val callback: ItemClickListener?,
    val holder: InviteUserViewHolder,
    val position: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        userInfo?.clickRegion = 2
        callback?.onClick(holder.binding.micRefuseIv, position, userInfo)
    }
}
