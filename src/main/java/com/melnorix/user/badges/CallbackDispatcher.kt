package com.melnorix.user.badges

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.click.dispatch.BadgeActionClickListener
import com.google.gson.JsonObject
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.ClickHandler
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment
import com.melnorix.user.databinding.FragmentHomepageMeV3SignItemBinding
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.sign.SignActionTask
import com.melnorix.user.ui.CpDisBandDialogFragment
import com.melnorix.user.ui.HomepageActionFunction
import com.melnorix.user.ui.UserCenterBadgeFragment
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.activity.GameCenterFragment
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.ui.me.HomePageMeV2BottomFragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.me.HomeSignSection
import com.melnorix.user.ui.searchFriend.RecommendUserFragment
import com.melnorix.user.ui.setting.UserLinkFragment
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.badge.BadgeOrTitleWearingResponse
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.dialog.packet.BaseOpenPacketDialogFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.GradientBorderDrawable
import com.galviza.audiolive.dialog.feedback.FeedBackDialogFragment
import com.galviza.audiolive.fragment.FunFragment
import com.galviza.audiolive.fragment.MatchingFragment
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.backpack.list.BackpackExpiredFragment
import com.galviza.func.family.join.JoinFamilyAllFragment
import com.galviza.func.family.task.FamilyTaskFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import bb.CoreFragmentHolder
import event.FlagEvent
import event.InitEvent
import event.LabelEvent
import event.QuitEvent
import event.ResultEvent
import app.data.model.FamilyInfo
import app.prefs.DataItem
import app.model2.MessageRecordAlt
import app.data.UserIdAndSwitch
import app.util2.dpToPx
import com.galviza.audiolive.common.utils.loadImage

/**
 * Routes one callback to one of many receivers. switchId picks the branch, and target and arg are
 * cast to the types that branch expects. A mismatched pair throws ClassCastException at call time,
 * not at construction.
 */
class CallbackDispatcher(
    val target: Any?,
    val switchId: Int,
) : (Any?) -> Any {

    /**
     * Every branch returns a value so the function type (Any?) -> Any holds. Inline branches end
     * with Unit.
     */
    override fun invoke(arg: Any?): Any {
        // Any switchId outside 0..28, negatives included, falls to the else branch and is cast for
        // GuildMainTabFragment.
        return when (switchId) {
            0 -> com.melnorix.user.badges.MyTitleWearFragment.onTitleListChanged(
                target as MyTitleWearFragment,
                arg as List<*>,
            )
            1 -> com.melnorix.user.badges.fragment.CommonBadgeWearFragment.forwardBadgeListUpdate(
                target as CommonBadgeWearFragment,
                arg as Array<out BadgeSimpleData>,
            )
            2 -> com.melnorix.user.ui.CpDisBandDialogFragment.onLoadStateChanged(
                target as CpDisBandDialogFragment,
                arg as Int?,
            )
            5 -> com.melnorix.user.ui.activity.GameCenterFragment.onTurntableRefresh(
                target as GameCenterFragment,
                (arg as LabelEvent),
            )
            6 -> com.melnorix.user.ui.activity.MyCpBaseActivity.onFinishEvent(
                target as MyCpBaseActivity,
                arg as DataItem,
            )
            7 -> com.melnorix.user.ui.me.HomePageMeV2BottomFragment.onVipChanged(
                target as HomePageMeV2BottomFragment,
                arg as Boolean,
            )
            8 -> com.melnorix.user.ui.me.HomePageMeV3Fragment.onVisitorsRedPointChanged(
                target as HomePageMeV3Fragment,
                arg as Boolean,
            )
            // no caller creates case 3, 4, 9
            3, 4, 9 -> throw IllegalStateException("no caller creates case $switchId")
            11 -> com.melnorix.user.ui.setting.UserLinkFragment.onVipStateChanged(
                target as UserLinkFragment,
                arg as Boolean,
            )
            // no caller creates case 13
            13 -> throw IllegalStateException("no caller creates case $switchId")
            19 -> {
                target as PermissionRequest
                // A null arg fails this cast; only a non-null Boolean is accepted.
                if (arg as Boolean) {
                    // 全部授权
                    target.fullCallback?.onGranted(listOf())
                    // Both callbacks may fire for one result; each is skipped when null.
                    target.simpleCallback?.onGranted()
                } else {
                    // 全部拒绝
                    target.fullCallback?.onDenied(listOf(), listOf())
                    target.simpleCallback?.onDenied()
                }
                Unit
            }
            21 -> com.galviza.audiolive.fragment.FunFragment.onVoiceMatchEvent(
                target as FunFragment,
                (arg as InitEvent),
            )
            24 -> com.galviza.func.actcenter.ui.CreateEventActivity.onStartTimeSelected(
                target as CreateEventActivity,
                arg as MessageRecordAlt,
            )
            // List<*> casts check only that arg is a List; element types are not verified.
            25 -> com.galviza.func.backpack.list.BackpackExpiredFragment.onListChanged(
                target as BackpackExpiredFragment,
                arg as List<*>,
            )
            // no caller creates case 10, 12, 14, 15, 16, 17, 18, 20, 22, 23, 26, 27
            10, 12, 14, 15, 16, 17, 18, 20, 22, 23, 26, 27 -> throw IllegalStateException("no caller creates case $switchId")
            28 -> com.galviza.func.family.ui.FamilyMainActivity.onFamilyInfoLoaded(
                target as FamilyMainActivity,
                arg as FamilyInfo,
            )
            else -> com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment.onCallbackChanged(
                target as GuildMainTabFragment,
                arg as Class<*>,
            )
        }
    }
}
