package com.galviza.func.lantaren.ui.room.c2c

import android.net.Uri
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.room.b_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.refresh.RefreshLayoutHost
import app.refresh.listener.RefreshHostMarker
import app.util2.ImageLoader
import app.lantaren.LantaRenManager
import channel.BasicMessageChannel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soldaren.melnorix.R
import com.melnorix.user.ui.me.MeActionFunction
import com.tencent.mars.xlog.Log
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.tencent.trtcvoiceroom.model.impl.base.TXCallback
import com.galviza.audiolive.common.network.Rp.GameListItemRp
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.widget.GameTypeTabLayout
import com.galviza.audiolive.common.widget.GradientColorTextView
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView
import com.galviza.func.match.service.CallResponseService
import com.galviza.func.lantaren.ui.mate.MateCallback
import com.galviza.func.lantaren.ui.room.fragment.DispatchCallbackInvoke
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment
import com.galviza.func.lantaren.ui.roomtheme.photoClip.RoomThemeSelectPhotoManager
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment
import com.galviza.login.fragment.VerifyCodeFragment
import com.galviza.message.fragment.FriendReqListFragment
import com.galviza.message.fragment.PaidChatAnchorRankFragment
import com.galviza.wallet.fragment.ReplyResultFunction
import event.FinishEvent
import functions.ActionConsumer
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugins.imagepicker.Messages
import java.util.Objects
import scheduling.WorkInitializer
import store.EventStore
import svga.ContextProvider
import synchronization.ListenerSetEvents

/**
 * 参数方法回调
 */
class DispatchCallback(val target: Any, val kind: Int) : TRTCVoiceRoomCallback.ActionCallback, ActionConsumer,
    ActivityResultCallback<Any>, TXCallback,
    SwipeRefreshLayout.OnRefreshListener, RefreshHostMarker, BasicMessageChannel.C2cMessageListener,
    BasicMessageChannel.C2cMessageReply,
    ListenerSetEvents.CriticalSection,
    TabLayoutMediator.TabConfigurationStrategy {
    /**
     * kind 4 expects a RoomEffectFragment target and a Uri result. Any other kind expects a
     * RoomThemeSelectPhotoManager target and a Pair whose first value is a numeric step code.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            4 -> RoomEffectFragment.onPickedImage(
                target as RoomEffectFragment,
                result as Uri?
            )

            else -> {
                val manager = target as RoomThemeSelectPhotoManager
                val pair = result as Pair<*, *>
                // Code 1 hands the picked Uri to the listener, 2 opens the crop screen, and 3
                // applies the cropped image. Any other code is ignored.
                if ((pair.first as Number).toInt() == 1) {
                    manager.listener.onPickResult(pair.second as Uri?)
                } else if ((pair.first as Number).toInt() == 2) {
                    val listener = manager.listener
                    val second = pair.second as Uri?
                    Objects.toString(second)
                    listener.`this$0`.openCrop(second)
                } else if ((pair.first as Number).toInt() == 3) {
                    val listener = manager.listener
                    val second = pair.second as Uri?
                    Objects.toString(second)
                    val fragment: RoomThemeCustomFragment = listener.`this$0`
                    fragment.imageUri = second
                    fragment.changeViewStatus()
                    // A null Uri still updates imageUri and the view status, but leaves the photo
                    // unchanged and sends no report.
                    if (second != null) {
                        // Clearing the drawable first resets the URI stored in the ImageView.
                        // Without it, setImageURI skips the reload when the crop output reuses the
                        // same Uri.
                        fragment.binding.ivPhoto.setImageResource(0)
                        fragment.binding.ivPhoto.setImageURI(second)
                        ReportBuilder().eventName("custom_photo").extra1(fragment.roomId).send()
                    }
                }
            }
        }
    }

    /**
     * Each kind fixes the target type, so a mismatched target throws ClassCastException. Unlisted
     * kinds fall to the LantaRenManager branch, which also requires t to be a FinishEvent.
     */
    override fun accept(t: Any?) {
        when (kind) {
            1 -> (target as MateCallback).invoke(t)

            2 -> RoomBattleInvitationDialog.invokeCallback(
                target as DispatchCallbackInvoke,
                t
            )

            3 -> RoomBattleSendInvitationDialog.invokeCallback(target as MateCallback, t)
            6 -> (target as MeActionFunction).invoke(t)

            8 -> RoomSettingFragment.dispatchMateEvent(target as MateCallback, t)
            9 -> (target as MateCallback).invoke(t)

            10 -> VerifyCodeFragment.invokeFunction(target as MeActionFunction, t)
            12 -> PaidChatAnchorRankFragment.invokeCallback(target as MateCallback, t)
            20 -> {
                val handler = target as kotlin.io.h
                CallResponseService.TAG
                handler.invoke(t)
            }

            else -> {
                val manager = target as LantaRenManager
                t as FinishEvent
                val roomInfo = manager.roomInfo
                // The other room is exited only when both the room info and its system id are
                // present.
                if (roomInfo != null) {
                    val roomSystemId = roomInfo.roomSystemId
                    if (roomSystemId != null) {
                        manager.exitOtherRoom(roomSystemId)
                    }
                }
            }
        }
    }

    /**
     * kind 0 goes to LantaRenC2cFragment. Every other kind assumes a RoomPKSeatListFragment
     * target.
     */
    override fun onCallback(code: Int, msg: String?) {
        when (kind) {
            0 -> LantaRenC2cFragment.onExitImRoomResult(target as LantaRenC2cFragment, code, msg)
            else -> RoomPKSeatListFragment.requestBattleRoomsOnResult(
                target as RoomPKSeatListFragment,
                code,
                msg
            )
        }
    }

    /**
     * kind 17 returns the result of cleanUp. Otherwise every active context is rescheduled with
     * attempt value 1, and the result is null.
     */
    override fun execute(): Any? {
        return when (kind) {
            17 -> (target as EventStore).cleanUp()
            else -> {
                val initializer = target as WorkInitializer
                for (context in initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1)
                }
                return null
            }
        }
    }

    /**
     * These interfaces ignore kind, so the target must always be the matching type.
     */
    override fun reply(reply: Any?) {
        KeyEventChannel.a(target as KeyEventChannel.EventResponseHandler, reply)
    }

    override fun onRefresh() {
        ExploreFragment.refreshList(target as ExploreFragment)
    }

    override fun onLoadMore(host: RefreshLayoutHost) {
        when (kind) {
            11 -> FriendReqListFragment.onLoadMore(target as FriendReqListFragment, host)
            else -> {
                val view = target as SweetRefreshRecyclerView
                SweetRefreshRecyclerView.PAGE_SIZE
                val items = view.listAdapter.items
                // On an empty list lastIndex is -1, so getOrNull gives null and loadPage receives
                // a null last item.
                val lastItem = items.getOrNull(items.lastIndex)
                view.loadPage(view.pageLoader, lastItem)
            }
        }
    }


    /**
     * kind 14 expects a list with the path string at index 0 and a ReplyCallback as the callback.
     */
    override fun onMessage(message: Any?, callback: BasicMessageChannel.C2cMessageReply?) {
        when (kind) {
            14 -> {
                val contextProvider = target as ContextProvider
                val url: String = (message as List<Any?>)[0] as String
                val callbackEx = ReplyResultFunction(
                    callback as BasicMessageChannel.IncomingMessageHandler.ReplyCallback,
                    5
                )
                // Only paths ending in ".svga" are resolved, on a background thread. Any other
                // path gets an immediate success reply.
                if (url.endsWith(".svga")) {
                    Log.i("SvgaApiImp", "requestPath: $url thread=${Thread.currentThread().name}")
                    ThreadHelper.postBackground(
                        b_2(
                            contextProvider,
                            4,
                            url,
                            callbackEx
                        )
                    )
                } else {
                    callbackEx.invoke(Result.success(""))
                }
            }

            else -> Messages.ImagePickerApi.b(target as Messages.ImagePickerApi, message, callback)
        }
    }

    /**
     * target may be null. Positions at or beyond the list size keep the bare custom layout with no
     * icons or title.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabTitles = target as List<GameListItemRp>?
        val DEFAULT_INDEX = GameTypeTabLayout.DEFAULT_INDEX
        // The custom view must be set before its child views can be looked up.
        tab.setCustomView(R.layout.layout_custom_tab_game_type)
        if (tab.customView != null) {
            Log.e("######", "position=$position")
            if (tabTitles != null) {
                Log.e("######", "tabTitles=" + tabTitles.size)
                for (i in tabTitles.indices) {
                    Log.e("######", "tabTitles s=" + tabTitles[i])
                }
            }
            if (tabTitles != null && tabTitles.size > position) {
                val tabText = tab.customView!!.findViewById<GradientColorTextView>(R.id.tv_name)
                val unselectIcon: ImageView =
                    tab.customView!!.findViewById<ImageView>(R.id.iv_indicator_default)
                val selectedIcon =
                    tab.customView!!.findViewById<ImageView>(R.id.iv_indicator_selected)
                ImageLoader.load(unselectIcon, tabTitles[position].icon)
                ImageLoader.load(selectedIcon, tabTitles[position].highlightIcon)
                tabText.text = tabTitles[position].categoryName
            }
        }
    }
}
