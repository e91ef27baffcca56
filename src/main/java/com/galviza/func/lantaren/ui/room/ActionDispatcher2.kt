/*
 * Routes callbacks from several unrelated listener interfaces to one stored target. The
 * constructor index is used only inside accept to pick the destination. Each other override
 * ignores the index and always casts the target to one fixed type, so a dispatcher registered for
 * an interface must hold a target of the matching type or the cast throws ClassCastException. In
 * accept, indices with no branch (5, 9, 11, 12, anything above 14 and any negative value) fall
 * through to a call on a FloatRoomService.
 */
package com.galviza.func.lantaren.ui.room

import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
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
import io.flutter.plugins.imagepicker.Messages

// Shared callback: the index selects which target and action a callback is forwarded to.
class ActionDispatcher2(
    val target: Any,
    val index: Int,
) : wh.g_2<Any?>,
    PopActionClickListener,
    MyCircleIndicator.PageSelectListener,
    SwipeRefreshLayout.OnRefreshListener,
    ph.b_2.c<Any?>,
    u4.g_2<Any?, Any?> {

    /**
     * The argument t is passed on unchanged, and the index fixed at construction picks the
     * handler. For example, index 2 hands t to LantaRenActivity.refreshFunctionView with the
     * target cast to LantaRenFunctionI.
     */
    override fun accept(t: Any?) {
        when (index) {
            0 -> LantaRenActivity.initState(target as LantaRenFunctionI, t)
            1 -> LantaRenActivity.showFailureDialog(target as LantaRenFunctionI, t)
            2 -> LantaRenActivity.refreshFunctionView(target as LantaRenFunctionI, t)
            3 -> (target as UiActionHandler).invoke(t)
            4 -> RoomPKSeatListFragment.dispatchSeatEvent(target as PkSeatInvokeFunction, t)
            6 -> ExploreFragment.dispatchRxEvent(target as UiActionHandler, t)
            // Indices 7 and 8 take exactly the same path.
            7 -> (target as GameWebDialogCallback).invoke(t)
            8 -> (target as GameWebDialogCallback).invoke(t)
            10 -> GiftWallLightedStatusFragment.onObservedValue(target as UiActionHandler, t)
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
     * Both parameters are ignored, so every action copies the bubble's message text.
     * TextUtils.isEmpty treats null as empty, so a missing entity or content leaves the clipboard
     * untouched and shows no toast.
     */
    override fun onActionClick(action: Int, data: Any?) {
        val holder: BaseBubbleMsgViewHolder = target as RoomMsgBubbleViewHolder
        val manager = holder.context.getSystemService("clipboard") as ClipboardManager
        if (!TextUtils.isEmpty(holder.msgEntity?.content)) {
            manager.setPrimaryClip(ClipData.newPlainText("message", holder.msgEntity?.content))
            ToastUtils2.show(R.string.copied)
        }
    }

    override fun onMessage(message: Any?, reply: ph.b_2.d_2<Any?>) {
        Messages.ImagePickerApi.d(target as Messages.ImagePickerApi, message, reply)
    }

    /**
     * A pull-to-refresh gesture reloads the conversation list through a static helper on the
     * target fragment.
     */
    override fun onRefresh() {
        ConversationFragment.loadDataFromServer(target as ConversationFragment)
    }

    /**
     * The argument o is unused, and only the target is passed on.
     */
    override fun a(o: Any?): u4.h<Any?> {
        return u4.k_2.e(target as ConfigFetchHandler.a_2)
    }

}
