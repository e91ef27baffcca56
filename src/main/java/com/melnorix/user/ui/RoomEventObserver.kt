/*
 * Pairs a target with methodHandle and forwards each LiveData value to that target's handler,
 * casting both to the types the handle implies. Any handle above 7 goes to RechargeBackFragment's
 * banner image. Three helpers here act on their target directly: one refreshes the game list, one
 * loads the avatars, and one builds and shows a LiveVersionDialog from a LowVersionUser pair, then
 * sends a report event.
 */
package com.melnorix.user.ui

import androidx.lifecycle.Observer
import com.soldaren.melnorix.R
import com.melnorix.user.ui.me.HomePageMeV2BottomFragment
import com.galviza.audiolive.act.DialogClickListener
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment
import com.galviza.func.lantaren.ui.widget.LiveVersionDialog
import com.galviza.game.adapter.GameListAdapter
import com.galviza.game.fragment.GameListDialogFragment
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.login.act.SetProfileActivity
import com.galviza.wallet.fragment.AristocracyHeaderFragment
import com.galviza.wallet.fragment.RechargeBackFragment
import app.game.model.TitleGame
import app.music.model.LowVersionUser
import java.util.Date

class RoomEventObserver(
    val target: Any,
    val methodHandle: Int,
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(p0: Any?) {
        when (methodHandle) {
            0 -> HomepageMeFragment.onFollowersRedPointChanged(target as HomepageMeFragment, p0 as Boolean?)
            1 -> HomePageMeV2BottomFragment.updateSelfSection(target as HomePageMeV2BottomFragment, p0 as UserInfo?)
            // Here the value comes first and the activity second, the reverse of the other static
            // handlers.
            2 -> LantaRenActivity.showRoomClosedDialog(p0 as RoomInfo?, target as LantaRenActivity)
            3 -> (target as RoomTypeListFragment).onAskChangeToCommonHouse(p0 as Pair<*, *>?)
            4 -> (target as GameListDialogFragment).updateGameRecommendList(p0 as List<TitleGame>?)
            5 -> GiftListDialogFragment.onCallbackRequest(target as GiftListDialogFragment, p0 as Class<*>?)
            6 -> SetProfileActivity.updateBirthdayText(target as SetProfileActivity, p0 as Date?)
            7 -> (target as AristocracyHeaderFragment).onGotInfo(p0 as UserInfo?)
            else -> RechargeBackFragment.setBannerImage(target as RechargeBackFragment, p0 as String?)
        }
    }
}

internal fun GameListDialogFragment.updateGameRecommendList(newList: List<TitleGame>?) {
    // newList must be non-null or this throws. Only the first entry's gameList is used, so an
    // empty list, a missing first entry or an empty gameList changes nothing.
    val data = newList!!.getOrNull(0)
    val gameList = data?.gameList
    if (!gameList.isNullOrEmpty()) {
        (adapter.value as GameListAdapter).submitList(gameList, com.facebook.appevents.d_2(4))
    }
}

internal fun AristocracyHeaderFragment.onGotInfo(data: UserInfo?) {
    // Both avatar views load the same headAvatar. Null data passes a null URL to loadImageDefault.
    binding.avatarOwn.loadImageDefault(data?.headAvatar, 6)
    binding.avatarNotOwn.loadImageDefault(data?.headAvatar, 6)
}

internal fun RoomTypeListFragment.onAskChangeToCommonHouse(data: Pair<*, *>?) {
    // Without a context the method returns before building anything, so neither the dialog nor the
    // report happens.
    val c = context ?: return
    val builder = LiveVersionDialog.Builder()
    builder.context = c
    builder.messageText = getString(R.string.tip_live_servion)
    builder.confirmText = getString(R.string.remind_them_leave)
    builder.confirmListener = com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.a_2(2, data, this)
    builder.cancelText = getString(R.string.kick_them_out)
    builder.cancelListener = DialogClickListener(1, this, data)
    // data is forced non-null here, and its second element must be a LowVersionUser. A null list
    // leaves avatarUrls null, and a null count shows as 0.
    builder.avatarUrls = (data!!.second as LowVersionUser).list?.map { it.headAvatar }
    builder.memberCount = (data.second as LowVersionUser).count ?: 0
    val widget = LiveVersionDialog(builder.context!!, null)
    widget.setBuilder(builder)
    // The dialog closes on back or an outside touch, with no cancel or dismiss listener attached.
    widget.setCancelable(true)
    widget.setCanceledOnTouchOutside(true)
    widget.setOnCancelListener(null)
    widget.setOnDismissListener(null)
    widget.show()
    // The report goes out right after show. A missing room info or roomSystemId turns into the
    // text "null" for itemId, and a null count leaves extra null.
    ReportBuilder().eventName("live_version_kick_show")
        .itemId(getRoomInfo()?.roomSystemId.toString())
        .extra((data.second as LowVersionUser).count?.toString())
        .send()
}
