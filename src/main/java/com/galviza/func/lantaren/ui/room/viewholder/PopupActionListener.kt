/*
 * Sends a tap on a popup menu item to the PopMenuAction at the same index. It passes along the
 * holder's current adapter position and bound message.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.view.View
import com.tencent.qcloud.tuicore.component.PopupList
import com.tencent.qcloud.tuicore.component.action.PopMenuAction

class PopupActionListener(private val menuActions: ArrayList<PopMenuAction>, private val viewHolder: RoomMsgBubbleViewHolder) :
    PopupList.PopupListListener {
    override fun showPopupList(adapterView: View, contextView: View, position: Int): Boolean {
        return true
    }

    override fun onPopupListClick(contextView: View, contextPosition: Int, position: Int) {
        // The position is used as a direct index, so it relies on the labels having been built in
        // menuActions order. An index out of range would throw.
        val action = menuActions[position]
        if (action.actionClickListener != null) {
            action.actionClickListener.onActionClick(viewHolder.bindingAdapterPosition, viewHolder.msgEntity)
        }
    }
}
