/*
 * Routes a click to one of three actions chosen by an integer code, casting three untyped
 * arguments to the types that action expects. Code 0 hands off to the language list's item
 * handler. Code 1 opens a profile mini card for a user row and reports a tracking event whose name
 * depends on the row's type. Code 2 reports a room-settings click and opens the forbidden-list
 * screen inside a generic container activity. Callers must pass arguments in the order and types
 * their code casts to, or the click throws ClassCastException.
 */
package com.melnorix.user.ui.setting

import router.RouteNavigator
import common.FastClickChecker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melnorix.user.databinding.ItemDarkBlockedUserInfoBinding
import com.melnorix.user.databinding.LayoutItemLanguageBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.func.lantaren.data.RoomSettingModel
import com.galviza.func.lantaren.databinding.ItemMusicListBinding
import com.galviza.func.lantaren.ui.room.adapter.MusicListAdapter
import com.galviza.func.lantaren.ui.setting.RoomSettingItemBinder
import app.music.model.MusicData
import app.router.ServiceRouter

/**
 * The meaning of first, second and third depends entirely on action, so one class serves several
 * unrelated rows.
 */
class ActionClickListener(
    val first: Any?,
    val action: Int,
    val second: Any?,
    val third: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The same argument order is kept here: fragment, then the language pair, then the
                // row binding.
                LanguageFragment.onItemClick(first as LanguageFragment, second as Pair<*, *>,
                    third as LayoutItemLanguageBinding, v)
            }
            1 -> {
                val info = first as BlockedUserInfo
                val binding = second as ItemDarkBlockedUserInfoBinding
                val holder = third as UserLinkInfoViewDarkHolder
                // Rapid repeated taps are dropped, so neither the card nor the event fires twice.
                if (!FastClickChecker.isFastClick()) {
                    // If no service is registered, the card is skipped but the event below is
                    // still reported.
                    val service = ServiceRouter.get(RoomPopService::class.java)
                    service?.popMiniCard(
                        info.userId,
                        info.headAvatar,
                        info.nickName,
                        (binding.root.context as? FragmentActivity)?.supportFragmentManager
                    )
                    // Only these two type strings report an event; any other type opens the card
                    // silently.
                    val type = info.TYPE
                    if (type == "typeMember") {
                        EventTracker.report("room_member_click", holder.roomId, holder.role, info.userId)
                    } else if (type == "typeOnlineUsers") {
                        EventTracker.report("room_online_click_avatar", holder.roomId, holder.role, info.userId)
                    }
                }
            }
            2-> {
                val binder = first as RoomSettingItemBinder
                val context = second as Context
                val model = third as RoomSettingModel
                // A missing room info reports the room id as the text "null" and the role as an
                // empty string.
                EventTracker.report(
                    "room_setting_banroom_click",
                    (binder.roomInfo?.roomSystemId).toString(),
                    binder.roomInfo?.getRole() ?: ""
                )
                // The container activity reads routerStr to decide which fragment to host.
                val postcard = RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomForbiddenListFragment")
                val bundle = Bundle().apply {
                    putParcelable("ARG_ROOM_INFO", binder.roomInfo)
                    putInt("ARG_TYPE", 1)
                    putString("ARG_TITLE", model.title)
                }
                // The arguments travel nested under childBundle rather than as top-level extras,
                // so the hosted fragment must read them from there.
                postcard.withBundle("childBundle", bundle).navigation(context)
            }
            // no caller creates any other case (the music list's throttled click is the appsflyer
            // stand-in's obfuscated a_2, which no jar holds)
            else -> throw IllegalStateException("no caller creates case $action")
        }
    }
}
