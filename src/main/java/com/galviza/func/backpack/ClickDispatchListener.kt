/*
 * Routes one View.OnClickListener type to many screens. The action code fixed at construction
 * picks one branch of onClick. That branch casts target to the type it expects and then calls a
 * static click handler on that type, dismisses a dialog, or builds and shows a fragment or route.
 * Both target and action are vals, so an instance always runs the same branch. Some branches wait
 * on a login check, some wrap their work in a 500 ms throttle, and several do nothing when data is
 * absent.
 */
package com.galviza.func.backpack

import com.alibaba.android.arouter.launcher.ARouter
import common.FastClickChecker
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.netease.tech.uibus.UIRouter
import com.melnorix.user.ui.me.MeDeferredAction
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.dialog.FragmentDispatchFunction
import com.galviza.audiolive.common.dialog.SurpriseBoxResultDialog
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.family.task.FamilyTaskDialogFragment
import com.galviza.func.family.ui.FamilyCreateActivity
import com.galviza.func.gonghui.ui.fragment.GuildRoomFragment
import com.galviza.func.lantaren.data.BattleContributionItem
import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding
import com.galviza.func.lantaren.dialog.PurchaseRoomLockDialogFragment
import com.galviza.func.lantaren.dialog.RoomPkSettingBottomSheetDialogFragment
import com.galviza.func.lantaren.dialog.VoiceCommonDialogFragment
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.create.CreateRoomFragment
import com.galviza.func.lantaren.ui.helper.RoomHolder
import com.galviza.func.lantaren.ui.mate.MateActivity
import com.galviza.func.lantaren.ui.mate.MateDialogFragment
import com.galviza.func.lantaren.ui.pk.CreatePkFragment
import com.galviza.func.lantaren.ui.pk.PkMemberSelectFragment
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.room.LocalMusicSelectActivity
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cExitFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomTaskGiftFragment
import com.galviza.func.lantaren.ui.room.viewholder.MsgGiftViewHolder
import com.galviza.func.lantaren.ui.roomlist.ExploreRecommendViewHolder
import com.galviza.func.lantaren.ui.roomlist.LivesViewHolder
import com.galviza.func.lantaren.ui.roomlist.RoomInfoListAdapter
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment
import com.galviza.func.lantaren.ui.setting.EditRoomInfoFragment
import com.galviza.func.lantaren.ui.setting.PasswordCheckFragment

import app.data.model.FamilyInfoX
import lifecycle.ActivityTracker

// Shared click listener; action selects which handler runs on target.
class ClickDispatchListener(@JvmField val target: Any?, @JvmField val action: Int) : View.OnClickListener {

    /**
     * Builds action 23 with entity as target; the holder argument is not stored.
     */
    constructor(entity: MsgEntity, holder: MsgGiftViewHolder) : this(entity, 23)

    /**
     * Each branch casts target with as, so a target of the wrong type throws ClassCastException.
     * Branches 8 and 26 force view non-null with !!, so a null view throws there. Any action
     * outside 0..28, negative included, falls to the last branch and dismisses a
     * PasswordCheckFragment.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> BackpackFragment.openExpiredPageFromIcon(target as BackpackFragment, view)
            1 -> {
                // The cast is nullable, so a null target still navigates, with family_id set from
                // family?.familyId, which is then null.
                val family = target as FamilyInfoX?
                ARouter.getInstance().build("/family_func/FamilyMainActivity")
                    .withString("family_id", family?.familyId).withString("refer", "family_list")
                    .navigation()
            }
            2 -> (target as FamilyTaskDialogFragment).dismissAllowingStateLoss()
            3 -> FamilyCreateActivity.onBackClicked(target as FamilyCreateActivity, view)
            4 -> GuildRoomFragment.onEndDateClick(target as GuildRoomFragment, view)
            5 -> (target as PurchaseRoomLockDialogFragment).dismissAllowingStateLoss()
            6 -> RoomPkSettingBottomSheetDialogFragment.onTurnOurVoiceToggleClick(target as RoomPkSettingBottomSheetDialogFragment, view)
            7 -> {
                val fragment = target as VoiceCommonDialogFragment
                // Dispatch code 27 on the fragment goes through runThrottled with the fragment and
                // a 500 ms window rather than running directly.
                runThrottled(fragment, 500L, FragmentDispatchFunction(fragment, 27))
            }
            8 -> CreateRoomFragment.onCoverClick(target as CreateRoomFragment, view!!)
            9 -> {
                val holder = target as RoomHolder
                // Goes on only when checkNeedLogin() returns false; a holder whose activity is
                // null shows nothing.
                if (!UserLoginHelper.checkNeedLogin()) {
                    val activity = holder.activity
                    if (activity != null) {
                        val roomId = holder.roomId
                        val fragment = RoomTaskGiftFragment()
                        val bundle = Bundle()
                        // The room id goes in as a Long under key roomId, and the fragment is
                        // shown with tag giftTask in the activity's support fragment manager.
                        bundle.putLong("roomId", roomId)
                        fragment.arguments = bundle
                        fragment.show(activity.supportFragmentManager, "giftTask")
                    }
                }
            }
            10 -> MateActivity.onRefreshClick(target as MateActivity, view)
            11 -> (target as MateDialogFragment).dismissAllowingStateLoss()
            // GONE hides the newbie float ball group and also frees its layout space.
            12 -> (target as FloatBallLayoutNewbieBinding).outGroup.visibility = View.GONE
            13 -> CreatePkFragment.onRedDiamondClick(target as CreatePkFragment, view)
            14 -> PkMemberSelectFragment.onCloseClick(target as PkMemberSelectFragment, view)
            15 -> MiniUserCardBottomSheetDialogFragment.onSetUserClick(target as MiniUserCardBottomSheetDialogFragment, view)
            16 -> ValriLorFragment.onHistoryClick(target as ValriLorFragment, view)
            17 -> LocalMusicSelectActivity.onPermissionClick(target as LocalMusicSelectActivity, view)
            18 -> MusicListActivity.onPcUploadClick(target as MusicListActivity, view)
            // no caller creates case 19 (this version's 1v1 exit page keeps no exit info)
            19 -> throw IllegalStateException("no caller creates case 19")
            20 -> LantaRenC2cFragment.onMuteToggleClick(target as LantaRenC2cFragment, view)
            21 -> BaseSeatListFragment.triggerSubSeatClick(target as BaseSeatListFragment, view)
            // Calls the fragment's own onBattleRankClick and passes the fragment itself as the
            // argument.
            22 -> (target as RoomPKSeatListFragment).let { it.onBattleRankClick(it) }
            23 -> {
                val entity = target as MsgEntity
                val customMsg = entity.customMsg
                if (customMsg != null) {
                    // runCatching catches any exception from reading the message or building and
                    // showing the dialog, so such a failure never leaves onClick.
                    runCatching {
                        val surpriseBoxVOS = customMsg.surpriseBoxVOS
                        val showLimit = customMsg.showLimit
                        val fragment: BaseDialogFragment? = SurpriseBoxResultDialog.newInstance(showLimit, surpriseBoxVOS)
                        val activity: Activity? = ActivityTracker.getInstance().currentActivity
                        // Shows the dialog only when the tracked current activity exists, is not
                        // finishing and is a FragmentActivity, and only when newInstance returned
                        // a dialog; otherwise the tap has no effect.
                        if (activity != null && !activity.isFinishing && activity is FragmentActivity
                                && fragment != null) {
                            fragment.show(activity.supportFragmentManager, "SurpriseBoxDetails")
                        }
                    }
                }
            }
            24 -> {
                val item = target as BattleContributionItem
                val userId = item.userId
                val router: UIRouter? = AppHelper.getRouter()
                // The URI is built by string concatenation. For userId 42 the query ends with
                // userId=42&refer=BattleContributionRank. A null router skips the navigation.
                router?.openUri("melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId="
                        + userId + "&refer=BattleContributionRank", null)
            }
            25 -> {
                val holder = target as ExploreRecommendViewHolder
                if (!UserLoginHelper.checkNeedLogin()) {
                    // getOrNull(1) takes the second recommend entry. With fewer than two entries,
                    // or a null room or list, the tap does nothing.
                    val info = holder.roomInfo?.recommendInfo?.getOrNull(1)
                    if (info != null) {
                        holder.openRecommend(info)
                    }
                }
            }
            26 -> {
                val holder: RoomInfoListAdapter.BaseViewHolder = target as LivesViewHolder
                val info = holder.roomInfo?.livesInfo?.getOrNull(1)
                if (info != null) {
                    // Uses the same second-entry rule as case 25, but with no login check. The
                    // open runs as deferred action 4, throttled for 500 ms on the tapped view.
                    runThrottled(view!!, 500L, MeDeferredAction(4, holder, info))
                }
            }
            27 -> RoomThemeCustomFragment.onSaveClick(target as RoomThemeCustomFragment, view)
            28 -> EditRoomInfoFragment.onConfirmClick(target as EditRoomInfoFragment, view)
            else -> (target as PasswordCheckFragment).dismiss()
        }
    }
}
