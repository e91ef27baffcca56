/*
 * Routes clicks from many screens through one View.OnClickListener: each instance holds a target
 * object and an integer actionId, and onClick picks a branch by actionId, casts target to the type
 * that branch expects and calls into it. Most branches forward the clicked View to an instance
 * method or static helper on the target's class, while a few, such as cases 3, 13 and 17, carry
 * their logic inline. Instances keep no state of their own beyond the two fields; branches reach
 * shared state only through objects such as RoomMusicViewModel.random and the music view model.
 */
package com.galviza.func.family.star

import router.RouteNavigator
import common.FastClickChecker
import android.view.View
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.func.family.ui.FamilyCreateFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.family.ui.FamilyMainFragment
import com.galviza.func.gonghui.databinding.FragmentGuildTabRoomBinding
import com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment
import com.galviza.func.gonghui.ui.fragment.GuildRoomFragment
import com.galviza.func.lantaren.ui.mate.MateFragment
import com.galviza.func.lantaren.ui.pk.CreatePkFragment
import com.galviza.func.lantaren.ui.pk.PkDispatchFunction
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.CustomizeDelegate
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorHistoryBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.GameBottomFragment
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cExitFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleMatchDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel
import com.galviza.func.lantaren.ui.room.viewholder.MsgUserLinkMiniCardTextViewHolder
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment
import com.galviza.gift.fragment.TopVipUpViewHolder
import com.galviza.login.act.PhoneLoginActivity
import com.galviza.login.act.SetProfileActivity
import com.galviza.login.act.UnbindActivity
import com.galviza.login.fragment.EnterPasswordFragment
import com.galviza.login.fragment.PhoneUnbindFragment

/**
 * Each actionId must be paired with a target of the type its branch casts to; a mismatched pair
 * fails with ClassCastException only when the click arrives, not at construction.
 */
class OnClickDispatcher(@JvmField val target: Any, @JvmField val actionId: Int) : View.OnClickListener {
    /**
     * The view may be null: branches 2 and 12 return early in that case, and the rest pass it on
     * unchanged.
     */
    override fun onClick(it: View?) {
        when (actionId) {
            // Moves the pager to page index 3 with a smooth scroll.
            0 -> {
                (target as FamilyStarFragment).binding.vp2.setCurrentItem(3, true)
            }

            1 -> {
                (target as FamilyCreateFragment).let { f -> FamilyCreateFragment.onCreateClick(f.binding, f, it) }
            }

            2 -> {
                (target as FamilyMainActivity).onDissolveClick(it ?: return)
            }
            3 -> {
                val fragment = target as FamilyMainFragment
                // Opens the generic container route with the member list fragment named in
                // routerStr; a null role is sent as 0.
                RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/family/MemberAllFragment")
                    .withString("familyId", fragment.familyId)
                    .withInt("role", fragment.role ?: 0)
                    .navigation(fragment.context)
            }
            4 -> {
                (target as GuildHostBaseFragment).showOrderDialog()
            }
            5 -> {
                (target as FragmentGuildTabRoomBinding).searchBar.root.transitionToEnd()
            }
            6 -> {
                (target as MateFragment).startMatch()
            }
            7 -> {
                (target as CreatePkFragment).onRedMemberClick()
            }
            8 -> {
                (target as RoomInfoBottomSheetDialogFragment).onMoreClick()
            }
            9 -> {
                val holder = target as CustomizeDelegate.CustomizeViewHolder
                // A lucky pan needs at least three entries
                if (holder.getAdapter().items.size <= 3) {
                    ToastUtils2.show(R.string.pan_least_3)
                }
            }
            10 -> {
                ValriLorHistoryBottomSheetDialogFragment.onCloseClick(
                    target as ValriLorHistoryBottomSheetDialogFragment,
                    it
                )
            }
            11 -> {
                GameBottomFragment.onWalletClick(target as GameBottomFragment, it)
            }
            12 -> {
                (target as MusicListActivity).onSelectAllClick(it ?: return)
            }
            13 -> {
                val fragment = target as LantaRenC2cExitFragment
                // The report, finish and route happen only when FastClickChecker.isFastClick() returns false. The screen
                // is finished before the mate screen opens. A null activity skips the finish but
                // still routes.
                if (!FastClickChecker.isFastClick()) {
                    ReportBuilder().eventName("mate_click_matchothers").send()
                    fragment.activity?.finish()
                    // If AppHelper.getRouter() returns null, no screen opens, although the report
                    // has been sent and the activity finished by then.
                    AppHelper.getRouter()?.openUri("melnorix://melnorix/mate/MateActivity", null)
                }
            }
            14 -> {
                (target as LantaRenC2cFragment).onRechargeClickInternal()
            }
            15 -> {
                BaseSeatListFragment.onMainSeatClicked(target as BaseSeatListFragment, it)
            }
            16 -> {
                (target as ExitRoomDialogFragment).dismissAllowingStateLoss()
            }
            17 -> {
                // Handles the previous-track control; the list is the favorites list only when
                // playingFavorites is exactly true, so false or null uses musicList.
                val fragment = target as MusicPlayerFragment
                val musicViewModel = fragment.musicViewModel
                val random = RoomMusicViewModel.random
                val list = if (musicViewModel.playingFavorites.value == true) {
                    musicViewModel.favoriteList.value
                } else {
                    musicViewModel.musicList.value
                }
                if (!list.isNullOrEmpty()) {
                    // Any nonzero playMode takes the random branch; only 0 steps backward in
                    // order.
                    if (musicViewModel.playMode.value != 0) {
                        // Shuffle: pick a different track whenever there is more than one
                        var nextInt = random.nextInt(list.size)
                        // With one track the loop is skipped and index 0 is kept; with more it
                        // draws again until the pick differs from currentIndex.
                        while (list.size > 1 && nextInt == musicViewModel.currentIndex) {
                            nextInt = random.nextInt(list.size)
                        }
                        musicViewModel.currentIndex = nextInt
                    } else {
                        // Step back one track, wrapping around to the end
                        val previous = --musicViewModel.currentIndex
                        musicViewModel.currentIndex = (list.size + previous) % list.size
                    }
                    // play runs only for a non-empty list and after currentIndex has been updated.
                    musicViewModel.play(0)
                }
                // The report is sent even when the list is empty and nothing played.
                ReportBuilder().eventName("pre").refer(fragment.reportRefer).send()
            }
            18 -> {
                RoomBattleInvitationSearchFragment.dismissFragmentOnClick(
                    target as RoomBattleInvitationSearchFragment,
                    it
                )
            }
            19 -> {
                RoomBattleMatchDialog.onQuitClick(target as RoomBattleMatchDialog, it)
            }
            20 -> {
                RoomBattleSendInvitationDialog.onRetryClick(target as RoomBattleSendInvitationDialog, it)
            }
            21 -> {
                (target as RoomMsgFragment).onMsgNewClick(it)
            }
            22 -> {
                RoomPKSeatListFragment.onOwnBossClick(target as RoomPKSeatListFragment, it)
            }
            23 -> {
                val holder = target as MsgUserLinkMiniCardTextViewHolder
                // Hands the holder both inside a PkDispatchFunction built with 12 and as the
                // second argument to runThrottledDefault, instead of acting directly.
                runThrottledDefault(
                    PkDispatchFunction(
                        holder,
                        12
                    ),
                    holder
                )
            }
            24 -> {
                (target as RoomSettingFragment).handleAutoInviteClick(it)
            }
            25 -> {
                val holder = target as TopVipUpViewHolder
                // Reading item once into a local keeps the null check and the callback on the same
                // value.
                val item = holder.item
                if (item != null) {
                    holder.clickListener.onClick(item)
                }
            }
            26 -> {
                SetProfileActivity.openDatePicker(target as SetProfileActivity, it)
            }
            27 -> {
                // The target here is cast to CustomViewDialog, not to UnbindActivity, even though
                // UnbindActivity's helper is called.
                UnbindActivity.dismissDialog(target as CustomViewDialog, it)
            }
            28 -> {
                EnterPasswordFragment.onForgotPasswordClick(target as EnterPasswordFragment, it)
            }
            else -> {
                // Catches every actionId not listed above, including negative values and anything
                // above 28, so any such id must come with a PhoneUnbindFragment target.
                val context = (target as PhoneUnbindFragment).context
                // A null context, as on a fragment not attached to an activity, makes the click do
                // nothing.
                if (context != null) {
                    PhoneLoginActivity.launch(context, 3)
                }
            }
        }
    }
}
