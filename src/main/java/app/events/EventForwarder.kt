/*
 * Puts five unrelated callback interfaces onto one object, so a single class can be registered as
 * a bottom-navigation icon loader, a value consumer, a refresh listener, a pop-up action listener
 * or a voice-room action callback. Only accept reads kind; it switches on kind to pick a branch
 * that casts target, and sometimes value, before using them. That branch then calls target itself
 * as a function or passes it to a static helper on a screen class. Both fields are fixed at
 * construction, so the creator must supply a target that fits whichever callback the object is
 * registered for.
 */
package app.events

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import functions.ActionConsumer
import com.soldaren.melnorix.R
import com.melnorix.user.sign.DialogResultDispatcher
import com.melnorix.user.ui.activity.GameCenterFragment
import com.melnorix.user.ui.activity.GameCenterResultCallback
import com.melnorix.user.viewmodel.ViewModelActionFunction
import com.tencent.qcloud.tuicore.component.action.PopActionClickListener
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIChummyConversationFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIFriendConversationFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopFragment
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.helper.CallbackFunction
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.SvgaBottomNavigationRemoteManager
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.bottomnavigation.SvgaBottomNavigationView
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.func.actcenter.ui.TTActivityDialogFragment
import com.galviza.func.backpack.list.BackpackExpiredFragment
import com.galviza.func.family.ui.FamilyCreateActivity
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.room.RoomDispatchFunction
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.LantaRenFunctionCallback
import com.galviza.func.lantaren.ui.room.LantaRenFunctionE
import com.galviza.func.lantaren.ui.room.viewholder.BaseBubbleMsgViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.RoomMsgBubbleViewHolder
import com.galviza.game.GameWebActivity
import com.galviza.login.act.LoginActivity
import event.LevelEvent
import event.NicknameEvent
import event.RoomCustomMessageEvent
import event.UserAccountEvent

/**
 * One object implements several callback interfaces, and each override casts target to the type
 * its callback expects. accept also branches on kind, so target, kind and the callback
 * used must match or a ClassCastException is thrown.
 */
class EventForwarder(val target: Any, val kind: Int) : SvgaBottomNavigationRemoteManager.IconDrawableCallback,
    ActionConsumer,
    SwipeRefreshLayout.OnRefreshListener, PopActionClickListener,
    TRTCVoiceRoomCallback.ActionCallback {
    /**
     * A null drawable falls back to a white background and returns before setBackground, so this
     * method never gives the view a null background.
     */
    override fun onDrawableLoaded(drawable: Drawable?) {
        val view: View = target as SvgaBottomNavigationView
        val defaultIndex = SvgaBottomNavigationView.DEFAULT_INDEX
        if (drawable == null) {
            view.setBackgroundColor(Color.WHITE)
            return
        }

        view.setBackground(drawable)
    }

    /**
     * Kinds 28, 24, 10, 14, 11 and 18 call target directly as a function with the raw value, while
     * the other listed kinds hand it to a static helper on a screen class; any kind not listed,
     * such as 16 or 23, reaches the else branch and goes to LoginActivity.acceptViewModelEvent.
     */
    override fun accept(value: Any?) {
        when (kind) {
            15 -> {
                TTActivityDialogFragment.invokeCallback(target as DialogResultDispatcher, value)
            }
            28 -> {
                target as RoomDispatchFunction
                target(value)
            }
            27 -> {
                val webActivity = target as GameWebActivity
                // value must be a UserAccountEvent; any other value, including null, makes this
                // cast throw.
                GameWebActivity.notifyGoldBack(webActivity, value as UserAccountEvent)
            }
            24 -> {
                target as RoomDispatchFunction
                target(value)
            }
            12 -> {
                RoomFragment.invokeViewModelAction(target as ViewModelActionFunction, value)
            }
            10 -> {
                target as DialogResultDispatcher
                target(value)
            }
            5 -> {
                GameCenterFragment.invokeViewCallback(target as GameCenterResultCallback, value)
            }
            17 -> {
                FamilyCreateActivity.delegateInvoke(target as ViewModelActionFunction, value)
            }
            20 -> {
                target as LantaRenFunctionE
                LantaRenActivity.invokeRxBusConsumer(target, value)
            }
            19 -> {
                ValriLorFragment.invokeCallback(target as DialogResultDispatcher, value)
            }
            8 -> {
                // Kinds 8, 6 and 7 also cast value to a specific event class, so here anything
                // that is not a NicknameEvent fails the cast before the fragment is called.
                TUIFriendConversationFragment.onNicknameEvent(
                    target as TUIFriendConversationFragment,
                    value as NicknameEvent
                )
            }
            14 -> {
                target as ViewModelActionFunction
                target(value)
            }
            6 -> {
                TUIGroupChatFragment.handleBuffComboEvent(
                    target as TUIGroupChatFragment,
                    value as RoomCustomMessageEvent
                )
            }
            11 -> {
                target as CallbackFunction
                target(value)
            }
            18 -> {
                target as ViewModelActionFunction
                target(value)
            }
            9 -> {
                ConversationTopFragment.invokeCallback(target as DialogResultDispatcher, value)
            }
            21 -> {
                target as LantaRenFunctionE
                LantaRenActivity.acceptRxEvent109(target, value)
            }
            13 -> {
                RoomFragment.invokeSignSubscriber(target as DialogResultDispatcher, value)
            }
            22 -> {
                LantaRenActivity.dispatchRoomRxEventFourth(
                    target as LantaRenFunctionCallback,
                    value
                )
            }
            7 -> {
                TUIChummyConversationFragment.onTopConversationEvent(
                    target as TUIChummyConversationFragment,
                    value as LevelEvent
                )
            }
            else -> {
                LoginActivity.acceptViewModelEvent(target as ViewModelActionFunction, value)
            }
        }
    }

    /**
     * index and data are not read, so every action on the pop-up leads to the same user report
     * page, keyed by the holder's message userId.
     */
    override fun onActionClick(index: Int, data: Any?) {
        val holder: BaseBubbleMsgViewHolder = target as RoomMsgBubbleViewHolder
        val viewType = RoomMsgBubbleViewHolder.VIEW_TYPE
        val iUIBusService = AppHelper.getUIBusService()
        if (iUIBusService != null) {
            val msgEntity: MsgEntity? = holder.msgEntity
            // With no message entity the id falls back to an empty string, so the URL ends in &id=
            // with no value.
            val userId = msgEntity?.userId ?: ""
            // The URL is built from the configured scheme and wap host, with country taken from
            // getDefaultLanguage and lang from getLanguage2; nothing opens when the UI bus service
            // is null.
            iUIBusService.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/report/user?country=${
                    AppHelper.getDefaultLanguage()
                }&lang=${AppHelper.getLanguage2()}&id=$userId",
                null
            )
        }
    }

    override fun onCallback(code: Int, msg: String) {
        val callback = target as DialogResultDispatcher
        // The callback receives true only for code 0: code 0 gives true plus a success toast,
        // while code 1 gives false and no toast; msg is not used.
        callback.invoke(code == 0)
        if (code == 0) {
            ToastUtils2.showToastRes(R.string.pop_invite_success)
        }
    }

    /**
     * This overload comes from SwipeRefreshLayout.
     */
    override fun onRefresh() {
        // target is cast before the static helper runs, so a wrong target throws before any
        // refresh work starts.
        val fragment = target as BackpackExpiredFragment
        BackpackExpiredFragment.onSwipeRefresh(fragment)
    }
}
