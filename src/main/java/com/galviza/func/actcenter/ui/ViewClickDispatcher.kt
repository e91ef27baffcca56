/*
 * Routes a view click to one of many screen-specific handlers, choosing the branch from an integer
 * kind fixed at construction and casting the stored target to the type that branch expects. Most
 * branches delegate to a method or a child view of that target. A few do their own work, such as
 * reporting, posting a bus event or navigating by route. The caller must pair each kind with a
 * target of the matching type, because a mismatch makes the cast throw ClassCastException when the
 * click happens.
 */
package com.galviza.func.actcenter.ui

import com.galviza.func.family.datapicker.BottomSheetDataPickerDialog
import router.RouteNavigator
import common.FastClickChecker
import android.content.Context
import android.os.Bundle
import android.view.View
import com.galviza.audiolive.common.dialog.FragmentDispatchFunction
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.family.member.MemberFragment
import com.galviza.func.family.member.MemberSelectFragment
import com.galviza.func.family.rank.FamilyRankAllFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.gonghui.ui.join.MyAgencyFragment
import com.galviza.func.match.response.CallResponseFragment
import com.galviza.func.lantaren.dialog.RoomPkSettingBottomSheetDialogFragment
import com.galviza.func.lantaren.rocket.RoomRocketDialogFragment
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.mate.MateDialogFragment
import com.galviza.func.lantaren.ui.mate.MateFragment
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment
import com.galviza.func.lantaren.ui.room.LocalMusicSelectActivity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogGiftFragment
import com.galviza.func.lantaren.ui.room.fragment.FragmentInvokeAction
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomFreeGiftReceivedDialog
import com.galviza.func.lantaren.ui.room.utils.GiftBubbleHelper
import com.galviza.func.lantaren.ui.roomlist.FollowingUsersViewHolder
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePreviewFragment
import com.galviza.gift.GiftGalleryDetailActivity
import com.galviza.gift.GiftWallActivity
import com.galviza.gift.dialog.BuffComboDialogFragment
import event.ConfigEvent
import app.util2.RxBus

class ViewClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener{
    override fun onClick(view: View) {
        when (kind) {
            // Forwards the click to the avatar view, so this view gets whatever click handling the
            // avatar has.
            0 -> (target as EventDetailsDelegate.EventDetailsViewHolder).binding.avatar.performClick()
            1 -> {
                val holder = target as UserEventDelegate.UserEventItemViewHolder
                runThrottled(holder, 500L, FragmentDispatchFunction(holder, 12))
            }
            2 -> BackpackListFragment.decreaseQuantity(target as BackpackListFragment, view)
            3 -> BottomSheetDataPickerDialog().show((target as MemberFragment).childFragmentManager, null)
            4 -> (target as MemberSelectFragment).binding.selectAllCheck.performClick()
            5 -> (target as FamilyRankAllFragment).selTab(1)
            6 -> (target as FamilyMainActivity).onLeaveClick(view)
            7 -> GuildMainTabFragment.onMenuClick(target as GuildMainTabFragment, view)
            8 -> (target as MyAgencyFragment).binding.tvPb.performClick()
            9 -> (target as CallResponseFragment).onAcceptClick(view)
            10 -> RoomPkSettingBottomSheetDialogFragment.onOneMoreClick(target as RoomPkSettingBottomSheetDialogFragment, view)
            11 -> (target as RoomRocketDialogFragment).showContent(view)
            12 -> {
                val fragment = target as MateDialogFragment
                // The refer field is "1" when the fragment's source is "recommend" and "2" for any
                // other value.
                ReportBuilder().eventName("mate_stageone_choose")
                    .refer(if (fragment.source == "recommend") "1" else "2").send()
                val model = fragment.viewModel
                val value = fragment.viewModel.currentMate.value
                // Moves the match stage to 1, then reposts the current mate only when one exists;
                // startMatch still runs, with a null uid, when no mate is selected.
                model.matchStage.postValue(1)
                if (value != null) {
                    model.currentMate.postValue(value)
                }
                model.startMatch(value?.uid)
            }
            13 -> (target as MateFragment).openHistory()
            14 -> (target as ItemProfileFragment).onFollowClick(view)
            15 -> LocalMusicSelectActivity.onFileClick(target as LocalMusicSelectActivity, view)
            16 -> LantaRenActivity.onListenerClick182(target as LantaRenActivity, view)
            17 -> LantaRenC2cFragment.onEmojiClick(target as LantaRenC2cFragment, view)
            18 -> (target as ExitRoomDialogGiftFragment).onGetGiftClick(view)
            19 -> RoomBattleDialog.onRecordClick(target as RoomBattleDialog, view)
            20 -> (target as RoomBattleInvitationSearchFragment).dismissOnClick(view)
            // dismissAllowingStateLoss, unlike dismiss, does not throw when the fragment's state
            // has already been saved.
            21 -> (target as RoomFreeGiftReceivedDialog).dismissAllowingStateLoss()
            22 -> {
                val helper = target as GiftBubbleHelper
                helper.binding.tagLayout.visibility = View.GONE
                // Hides the bubble tag, then posts a ConfigEvent carrying the bubble's tab id,
                // which is null when the bubble data holds no bubble, before reporting the click
                // and stopping the animation.
                RxBus.Holder.INSTANCE.post(ConfigEvent(null, helper.bubbleData.bubble?.tabId, 3))
                ReportBuilder().eventName("gift_icon_click").itemId(helper.roomId.toString()).label("bubble").sendOnlyShuShu()
                helper.cancelAnimator()
            }
            23 -> {
                val entity = target as MsgEntity
                // Navigation is skipped when FastClickChecker reports a fast click; the family id
                // comes from the message's custom payload and may be null.
                if (!FastClickChecker.isFastClick()) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/family_func/FamilyMainActivity")
                        .withString("family_id", entity.customMsg?.familyId)
                        .withString("refer", "lantaren").navigation()
                }
            }
            24 -> {
                val holder = target as FollowingUsersViewHolder
                // Guests get no follow action.
                if (!UserLoginHelper.isGuest()) {
                    // Only the first following user in the room is used
                    val info = holder.roomInfo?.followingUsersInfo?.getOrNull(0)
                    // The user id is parsed from text, so "42" gives 42L while a non-numeric id
                    // gives null. The click is then ignored, as it is when the room has no
                    // following users.
                    val uid = info?.userId?.toLongOrNull()
                    if (info != null && uid != null) {
                        holder.onFollowClick(info.headAvatar, view, uid)
                    }
                }
            }
            25 -> (target as RoomThemePreviewFragment).dismissAllowingStateLoss()
            26 -> {
                val context = target as Context
                // The fragment route goes in routerStr and its arguments go in childBundle, here
                // only tagType 16. The target must be a Context, which navigation uses to start
                // the activity.
                RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomBagFragment")
                    .withBundle("childBundle", Bundle().also {
                        it.putInt("tagType", 16)
                    }).navigation(context)
            }
            27 -> (target as GiftGalleryDetailActivity).finish()
            28 -> GiftWallActivity.onRetryClick(target as GiftWallActivity, view)

            else -> {
                // Every kind outside 0 to 28, including negative values, lands here and expects a
                // BuffComboDialogFragment. The fragment is passed to runThrottled with 500L and is
                // also the owner of FragmentInvokeAction code 16.
                val fragment = target as BuffComboDialogFragment
                runThrottled(fragment, 500L, FragmentInvokeAction(fragment, 16))
            }
        }
    }
}
