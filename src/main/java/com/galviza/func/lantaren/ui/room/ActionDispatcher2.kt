package com.galviza.func.lantaren.ui.room

import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soldaren.melnorix.R
import com.melnorix.user.badges.ActionHandler1
import com.tencent.qcloud.tuicore.component.action.PopActionClickListener
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.floatroom.FloatRoomService
import com.galviza.func.lantaren.ui.create.UiActionHandler
import com.galviza.func.lantaren.ui.room.fragment.PkSeatInvokeFunction
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.room.viewholder.BaseBubbleMsgViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.RoomMsgBubbleViewHolder
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment
import com.galviza.game.GameWebDialogCallback
import com.galviza.gift.fragment.GiftWallLightedStatusFragment
import com.galviza.message.conversation.ConversationFragment
import com.galviza.ui_component.circleindicator.MyCircleIndicator
import com.galviza.wallet.fragment.FragmentResultConsumer
import io.flutter.plugin.common.BasicMessageChannel

// Shared callback: the index selects which target and action a callback is forwarded to.
class ActionDispatcher2(
    val target: Any,
    val index: Int,
) : io.reactivex.functions.Consumer<Any?>,
    PopActionClickListener,
    MyCircleIndicator.PageSelectListener,
    SwipeRefreshLayout.OnRefreshListener,
    BasicMessageChannel.MessageHandler<Any?> {

    /**
     * The index decides how target is cast, so a target of any other type throws
     * ClassCastException. Indexes 5, 9, 11, 12 and every unlisted value reach the else branch,
     * which casts target to FloatRoomService and drops t.
     */
    override fun accept(t: Any?) {
        when (index) {
            0 -> LantaRenActivity.initState(target as LantaRenFunctionI, t)
            1 -> LantaRenActivity.showFailureDialog(target as LantaRenFunctionI, t)
            2 -> LantaRenActivity.refreshFunctionView(target as LantaRenFunctionI, t)
            3 -> (target as UiActionHandler).invoke(t)
            4 -> (target as PkSeatInvokeFunction).invoke(t)
            6 -> ExploreFragment.dispatchRxEvent(target as UiActionHandler, t)
            // Indexes 7 and 8 forward in exactly the same way.
            7 -> (target as GameWebDialogCallback).invoke(t)
            8 -> (target as GameWebDialogCallback).invoke(t)
            10 -> (target as UiActionHandler).invoke(t)
            13 -> {
                (target as FragmentResultConsumer).invoke(t)
            }
            14 -> {
                (target as ActionHandler1).invoke(t)
            }
            else -> {
                (target as FloatRoomService).getDisplayFloatRoom()
            }
        }
    }

    /**
     * action and data are ignored, so every menu click copies the bubble's message text.
     */
    override fun onActionClick(action: Int, data: Any?) {
        val holder: BaseBubbleMsgViewHolder = target as RoomMsgBubbleViewHolder
        val manager = holder.context.getSystemService("clipboard") as ClipboardManager
        // Null or empty content copies nothing and shows no toast.
        if (!TextUtils.isEmpty(holder.msgEntity?.content)) {
            manager.setPrimaryClip(ClipData.newPlainText("message", holder.msgEntity?.content))
            ToastUtils2.show(R.string.copied)
        }
    }

    // The image-picker API this forwarded to is not in the tree, and no caller creates this class.
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        throw IllegalStateException("no caller creates the image-picker handler")
    }

    // No indicator registers a page listener, and no caller creates this class.
    override fun onPageSelected(position: Int) {
        throw IllegalStateException("no caller creates the page-select case")
    }

    /**
     * Every refresh gesture reloads from the server, and nothing here stops a second call while
     * one is still running.
     */
    override fun onRefresh() {
        ConversationFragment.loadDataFromServer(target as ConversationFragment)
    }

}
