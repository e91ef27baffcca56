/*
 * Adapts one object to many callback interfaces so that each callback forwards to a static handler
 * or a method on the object it wraps. Each instance holds a target and a type code. accept,
 * onActivityResult, onMessage and onRefresh use the type to choose a branch, and the other
 * callbacks ignore it. Each branch casts target, and sometimes the incoming value, to the class
 * that branch expects. A type that does not match its target therefore fails with a
 * ClassCastException when the callback fires.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view

import android.net.Uri
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soldaren.flutter.android.plugin.logger.LoggerException
import com.melnorix.user.ui.setting.ConfigResponseHandler
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView
import com.galviza.func.gonghui.ui.anchor.LambdaDispatcher
import com.galviza.func.lantaren.rocket.RocketResultDialogFragment
import com.galviza.func.lantaren.ui.mate.MateEventFunction
import com.galviza.func.lantaren.ui.room.GameBottomFragment
import com.galviza.func.lantaren.ui.room.ThrowableHandlerFunction
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.LantaRenEventFunction
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.galviza.func.lantaren.ui.roomtheme.photoClip.RoomThemeSelectPhotoManager
import com.galviza.game.GameActivity
import com.galviza.gift.GiftWallActivity
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.GiftListEventFunction
import com.galviza.gift.dialog.HeadlineGiftRankDialogActivity
import com.galviza.gift.fragment.UserGiftGalleryListFragment
import com.galviza.login.act.LoginActivity
import com.galviza.login.api.LoginServiceImpl
import com.galviza.mall.TaggedFunction
import com.galviza.message.fragment.FriendReqListFragment

import consumer.ValueConsumer
import event.RocketRewardEvent
import event.UserAccountEvent
import guard.SyncGuard
import holder.ResultValueHolder
import logger.LogEntry
import app.logger.LoggerHandler
import messaging.MessageChannel
import refresh.RefreshListener
import app.refresh.RefreshLayoutHost
import rocket.RocketResultCallback
import app.lantaren.LantaRenManager
import tasks.AsyncResult
import tasks.ResultListener
import work.WorkUnit

import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugins.pathprovider.Messages

/**
 * The same type number means different things in different callbacks. For example, 17 picks the
 * friend request branch only in onRefresh, and in accept it falls to the rocket reward branch.
 */
class DispatchingCallback(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : ValueConsumer<Any?>, TRTCVoiceRoomCallback.ActionCallback,
    TabLayoutMediator.TabConfigurationStrategy, RefreshListener,
    MessageChannel.IncomingMessageHandler<Any?>,
    KeyEventChannel.EventResponseHandler, SyncGuard.GuardedSection<Any?>, ActivityResultCallback<Any?>,
    ResultListener<Any?> {
    /**
     * Any type not listed here falls to the rocket reward branch, so `target` must then be a
     * LantaRenManager and `o` a RocketRewardEvent.
     */
    override fun accept(o: Any?) {
        // For example, type 9 with a GameActivity target and a UserAccountEvent value calls
        // dispatchGoldBalance. Type 6, 11 or 17 has no case here and ends in the else branch.
        when (type) {
            0 -> ValriLorEnterFragment.acceptRxBusEvent(target as LambdaDispatcher, o)
            1 -> ValriLorFragment.onGoEndBusEvent(target as MateEventFunction, o)
            2 -> GameBottomFragment.acceptRxBusEvent(target as MateEventFunction, o)
            3 -> LantaRenActivity.acceptRoomEvent(target as LantaRenEventFunction, o)
            4 -> LantaRenActivity.acceptRoomUpdateEvent(target as LantaRenEventFunction, o)
            5 -> LantaRenActivity.handleRoomError(target as ThrowableHandlerFunction, o)
            7 -> (target as ConfigResponseHandler).invoke(o)
            8 -> RoomEffectFragment.acceptRxBusEvent(target as MateEventFunction, o)
            9 -> GameActivity.dispatchGoldBalance(target as GameActivity, o as UserAccountEvent)
            10 -> (target as ConfigResponseHandler).invoke(o)
            12 -> GiftListDialogFragment.dispatchBusEvent(target as GiftListEventFunction, o)
            13 -> HeadlineGiftRankDialogActivity.acceptRxBusEvent(target as MateEventFunction, o)
            14 -> UserGiftGalleryListFragment.acceptRxBusEvent(target as MateEventFunction, o)
            15 -> LoginActivity.acceptRxBusEvent(target as MateEventFunction, o)
            16 -> LoginActivity.acceptLoginEvent(target as ConfigResponseHandler, o)
            18 -> (target as ConfigResponseHandler).invoke(o)
            23 -> (target as TaggedFunction).invoke(o)
            else -> {
                val manager = target as LantaRenManager
                val event = o as RocketRewardEvent
                val roomInfo = manager.roomInfo
                // If the manager has no room info, the reward event is dropped and no dialog is
                // shown.
                if (roomInfo != null) {
                    RocketResultDialogFragment.Companion.show(roomInfo.roomSystemId, event.reward, RocketResultCallback())
                }
            }
        }
    }

    /**
     * The type is ignored here, so target must always be a ResultValueHolder.
     */
    override fun onResult(task: AsyncResult<Any?>) {
        val holder = target as ResultValueHolder
        // An unsuccessful task leaves the holder untouched, and onValueReady is not called.
        if (!task.isSuccessful()) {
            return
        }
        // A successful result must be a String or null, or the cast fails. The value is stored
        // before onValueReady so that the notified code reads the new value.
        holder.value = task.getResult() as String?
        holder.onValueReady()
    }

    /**
     * The type is ignored here, and the result of perform is returned unchanged to the guard's
     * caller.
     */
    override fun execute(): Any? {
        with (target as WorkUnit) {
            return perform()
        }
    }

    /**
     * Type 25 expects a nullable Uri. Every other type expects an ActivityResult for the login
     * service.
     */
    override fun onActivityResult(o: Any?) {
        when (type) {
            25 -> {
                val photoManager = target as RoomThemeSelectPhotoManager
                val uri = o as Uri?
                if (uri != null) {
                    uri.toString()
                    photoManager.callback.onPhotoSelected(uri)
                }
            }
            else -> LoginServiceImpl.onLoginActivityResult(target as LoginServiceImpl, o as ActivityResult)
        }
    }

    /**
     * TRTC action results always go to the C2C fragment's exit handler, with the code and message
     * passed through.
     */
    override fun onCallback(i: Int, s: String?) {
        LantaRenC2cFragment.onExitTrtcRoomResult(target as LantaRenC2cFragment, i, s)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        GiftWallActivity.setTabTitle(target as GiftWallActivity, tab, i)
    }

    override fun onFrameworkResponse(z: Boolean) {
        // The handled flag from the framework is passed on together with the wrapped key event
        // callback.
        KeyChannelResponder.a(target as KeyboardManager.Responder.OnKeyEventHandledCallback, z)
    }

    override fun onMessage(o: Any?, reply: MessageChannel.ReplySink<Any?>) {
        when (type) {
            19 -> {
                val handler = target as LoggerHandler
                // The incoming message must be a list whose first element is a LogEntry.
                val entry = (o as List<Any?>)[0] as LogEntry
                // The reply is a one-element list holding null when the call returns normally. If
                // it throws, the reply is a three-element error list.
                val list: List<Any?> = try {
                    ThreadHelper.runOnMainThread(androidx.core.content.res.a_2(9, handler, entry))
                    listOf(null)
                } catch (e: Throwable) {
                    // A LoggerException supplies its own code, message and details. Any other
                    // throwable is reported as its simple class name, its toString, and its cause
                    // followed by the stack trace.
                    if (e is LoggerException) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                // The reply is sent exactly once on both the success path and the error path.
                reply.reply(list)
            }
            else -> io.flutter.plugins.pathprovider.a_2.h(target as Messages.PathProviderApi, o, reply)
        }
    }

    /**
     * Type 17 asks the friend request fragment to refresh. Every other type refreshes a
     * SweetRefreshRecyclerView directly.
     */
    override fun onRefresh(e: RefreshLayoutHost) {
        when (type) {
            17 -> FriendReqListFragment.onRefreshRequested(target as FriendReqListFragment, e)
            else -> (target as SweetRefreshRecyclerView).onRefresh()
        }
    }

}
