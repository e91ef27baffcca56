/*
 * Shows a popup menu when a message bubble's text is long-pressed, and builds the menu's actions.
 * The menu is anchored to the bubble's root view. Copy is always offered. Block and report are
 * added only when the message's sender id differs from the logged-in user's id. Each label is
 * taken from its action in the same order, so PopupActionListener can find the tapped action by
 * its list index.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.view.View
import com.soldaren.melnorix.R
import com.tencent.qcloud.tuicore.component.PopupList
import com.tencent.qcloud.tuicore.component.action.PopMenuAction
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.tencent.qcloud.tuicore.component.action.PopActionClickListener
import com.galviza.audiolive.common.utils.ToastUtils2
import app.events.EventForwarder
import com.galviza.func.lantaren.ui.room.RoomEventHandler

class MsgLongClickListener(private val viewHolder: RoomMsgBubbleViewHolder) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // 构建菜单项内容
        val menuActions = buildMenuActions(RoomMsgBubbleViewHolder.VIEW_TYPE)
        val menu = PopupList(viewHolder.context)
        // The label order must match menuActions exactly, because a tap is resolved by its index
        // into that list.
        val labelList = menuActions.map { it.actionName }
        menu.show(
            viewHolder.bubItemTextBinding.root, labelList,
            PopupActionListener(menuActions, viewHolder)
        )
        // 返回 true 表示事件已处理
        return true
    }

    private fun buildMenuActions(viewType: Int): ArrayList<PopMenuAction> {

        val menuActions = arrayListOf<PopMenuAction>()

        val copyAction = PopMenuAction()
        copyAction.actionName = viewHolder.context.getString(R.string.copy_action)
        // The copy action reads viewHolder.msgEntity when it is tapped, not when the menu is
        // built.
        copyAction.actionClickListener = PopActionClickListener { _, _ ->
            // Copies the message text; empty messages copy nothing.
            val content = viewHolder.msgEntity?.content
            if (!content.isNullOrEmpty()) {
                val clipboard = viewHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("message", content))
                ToastUtils2.show(R.string.copied)
            }
        }
        menuActions.add(copyAction)
        // If both ids are null they compare equal, so no block or report entries appear. If no
        // user is logged in but the message has a sender id, the ids differ and both entries are
        // shown.
        if (viewHolder.msgEntity?.userId != UserInfoService.getUserInfo()?.userId) {
            val blackListAction = PopMenuAction()
            blackListAction.actionName =
                FwApp.instance.resources.getString(R.string.menu_block) ?: ""
            // Block and report use handlers outside this menu. PopupActionListener passes them the
            // holder's adapter position and current message.
            blackListAction.actionClickListener = RoomEventHandler(viewHolder, 3)
            menuActions.add(blackListAction)

            val reportAction = PopMenuAction()
            reportAction.actionName =
                FwApp.instance.resources.getString(R.string.menu_report) ?: ""
            reportAction.actionClickListener = EventForwarder(viewHolder, 25)
            menuActions.add(reportAction)
        }
        return menuActions
    }
}
