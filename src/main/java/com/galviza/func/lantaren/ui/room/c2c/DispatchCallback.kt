package com.galviza.func.lantaren.ui.room.c2c

import android.net.Uri
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util2.ImageLoader
import app.lantaren.LantaRenManager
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
import event.FinishEvent
import functions.ActionConsumer
import io.flutter.plugin.common.BasicMessageChannel
import java.util.Objects
import svga.ContextProvider

/**
 * 参数方法回调
 */
class DispatchCallback(val target: Any, val kind: Int) : TRTCVoiceRoomCallback.ActionCallback, ActionConsumer,
    ActivityResultCallback<Any?>, TXCallback,
    SwipeRefreshLayout.OnRefreshListener, BasicMessageChannel.MessageHandler<Any?>,
    TabLayoutMediator.TabConfigurationStrategy {
    /**
     * kind 4 stood for RoomEffectFragment's picked image, any other kind for
     * RoomThemeSelectPhotoManager's pick/crop steps; neither member is in the tree and no caller
     * creates this class as an activity-result callback.
     */
    override fun onActivityResult(result: Any?) {
        throw IllegalStateException("no caller creates an activity-result case")
    }

    /**
     * Each kind fixes the target type, so a mismatched target throws ClassCastException. Unlisted
     * kinds fall to the LantaRenManager branch, which also requires t to be a FinishEvent.
     */
    override fun accept(t: Any?) {
        when (kind) {
            1 -> (target as MateCallback).invoke(t)

            // no caller creates case 2 (it casts to DispatchCallbackInvoke, a class absent from the tree)
            2 -> throw IllegalStateException("no caller creates case 2")

            3 -> (target as MateCallback).invoke(t)
            6 -> (target as MeActionFunction).invoke(t)

            8 -> (target as MateCallback).invoke(t)
            9 -> (target as MateCallback).invoke(t)

            10 -> (target as MeActionFunction).invoke(t)
            12 -> (target as MateCallback).invoke(t)
            // no caller creates case 20 (it casts to kotlin.io.h, an obfuscated class the served kotlin-stdlib lacks)
            20 -> throw IllegalStateException("no caller creates case 20")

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
     * kind 0 goes to LantaRenC2cFragment. The other kind stood for a RoomPKSeatListFragment result
     * handler that is not in the tree, and no caller creates it.
     */
    override fun onCallback(code: Int, msg: String?) {
        when (kind) {
            0 -> (target as LantaRenC2cFragment).onExitImRoomResult(code, msg)
            else -> throw IllegalStateException("no caller creates this case")
        }
    }

    // The critical-section (kind 17, event store clean-up / work rescheduling) and key-event
    // reply interfaces this class also stood for are library internals not in the tree; no caller
    // creates this class for them.

    override fun onRefresh() {
        ExploreFragment.refreshList(target as ExploreFragment)
    }

    // The load-more marker interface (kinds 11 and the list view's paging) is not in the tree;
    // no caller creates this class as a load-more listener.

    /**
     * kind 14 expects a list with the path string at index 0 and a ReplyCallback as the callback.
     */
    override fun onMessage(message: Any?, callback: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            14 -> {
                target as ContextProvider
                val url: String = (message as List<Any?>)[0] as String
                // Pigeon replies: a success is wrapped in a one-item list, an error is
                // [class name, message, details].
                val callbackEx: (Result<String>) -> Unit = { result ->
                    val error = result.exceptionOrNull()
                    callback.reply(
                        if (error == null) listOf(result.getOrNull())
                        else listOf(error.javaClass.simpleName, error.toString(), android.util.Log.getStackTraceString(error))
                    )
                }
                // Only paths ending in ".svga" are resolved, on a background thread. Any other
                // path gets an immediate success reply.
                if (url.endsWith(".svga")) {
                    Log.i("SvgaApiImp", "requestPath: $url thread=${Thread.currentThread().name}")
                    // The SVGA path resolver this posted is not in the tree: the request fails
                    // with an error reply instead of hanging.
                    ThreadHelper.postBackground {
                        callbackEx(Result.failure(IllegalStateException("no svga path resolver for $url")))
                    }
                } else {
                    callbackEx(Result.success(""))
                }
            }

            else -> throw IllegalStateException("no caller creates this case")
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
                val tabText = tab.customView!!.findViewById<GradientColorTextView>(R.id.tv_name)!!
                val unselectIcon: ImageView =
                    tab.customView!!.findViewById<ImageView>(R.id.iv_indicator_default)!!
                val selectedIcon =
                    tab.customView!!.findViewById<ImageView>(R.id.iv_indicator_selected)!!
                ImageLoader.load(unselectIcon, tabTitles[position].icon)
                ImageLoader.load(selectedIcon, tabTitles[position].highlightIcon)
                tabText.text = tabTitles[position].categoryName
            }
        }
    }
}
