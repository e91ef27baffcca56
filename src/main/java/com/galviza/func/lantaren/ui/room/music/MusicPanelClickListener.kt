/*
 * Routes a click to one of many handlers using an integer action code, casting the stored target
 * to the type that code expects; pairing a code with the wrong target type throws
 * ClassCastException. Most codes pass the click to a static handleClick on the target's own class.
 * The rest do the work inline: following a user from a room card, a throttled PK click, reporting
 * and dismissing dialogs, opening a profile through the app router, previewing a room theme and
 * rejecting an incoming call. Codes 16, 19 and 22 share a fast-click check, and any code outside 0
 * to 23 falls through to the CpDisBandItemViewHolder branch.
 */
package com.galviza.func.lantaren.ui.room.music

import common.FastClickChecker
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.drarerix.ngame.sail.dialog.SailPickDialog
import com.drarerix.ngame.sail.dialog.SailStealDialog
import com.melnorix.user.adapter.GameRecommendAdapter
import com.melnorix.user.adapter.vh.CpDisBandItemViewHolder
import com.galviza.audiolive.common.helper.ActionRunnable
import com.galviza.audiolive.common.notify.popup.PopupSettingsDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.dialog.NewTagUserGuideDialog
import com.galviza.func.match.view.CallInView
import com.galviza.func.lantaren.data.FollowingUsersInfo
import com.galviza.func.lantaren.data.MyRoomTheme
import com.galviza.func.lantaren.ui.roomlist.FollowingUsersViewHolder
import com.galviza.func.lantaren.ui.roomlist.PkClickAction
import com.galviza.func.lantaren.ui.roomlist.PkViewHolder
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePreviewFragment
import com.galviza.func.lantaren.ui.widget.LiveVersionDialog
import com.galviza.gift.GiftTestActivity
import com.galviza.gift.GiftWallActivity
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.HeadlineGiftRankDialogActivity
import com.galviza.gift.dialog.LuckyGiftRuleDialogFragment
import com.galviza.gift.fragment.GiftRecordViewHolder
import com.galviza.gift.fragment.TopGiftViewHolder
import com.galviza.gift.fragment.VipViewHolder
import com.galviza.login.act.LoginActivity
import com.galviza.mall.fragment.PurchaseDialogFragment
import com.galviza.wallet.fragment.CoinsFragmentV2
import com.galviza.wallet.fragment.FirstRechargeFragment
import com.galviza.wallet.fragment.coinseller.Record
import lifecycle.ActivityTracker

/**
 * Shared click listener: [action] selects which handler runs for [target].
 */
class MusicPanelClickListener(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {

    /**
     * The view may be null. Branches 1, 2 and 3 force it to non-null and throw on null, while the
     * delegating branches pass it on as nullable.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> RoomMusicFragment.handleClick(target as RoomMusicFragment, view)
            1 -> {
                val holder = target as FollowingUsersViewHolder
                // If showLoginIfGuest returns true, nothing else happens for this click.
                if (!UserLoginHelper.showLoginIfGuest()) {
                    val roomInfo = holder.roomInfo
                    if (roomInfo != null) {
                        val followingUsersInfo = roomInfo.followingUsersInfo
                        if (followingUsersInfo != null) {
                            // third following user of the room
                            val info = followingUsersInfo.getOrNull(2)
                            if (info != null) {
                                // A room id whose converted result is null stops here (as for the
                                // second user's slot).
                                val number = info.roomSystemId?.toLongOrNull()
                                if (number != null) {
                                    // A null view throws here, because onFollowClick is given a
                                    // non-null view.
                                    holder.onFollowClick(info.userId, view!!, number)
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                val holder = target as PkViewHolder
                val roomInfo = holder.roomInfo
                if (roomInfo != null) {
                    val pkInfo = roomInfo.pkInfo
                    if (pkInfo != null) {
                        val number = pkInfo.roomSystemId
                        if (number != null) {
                            val longValue = number.toLong()
                            // The room id from the PK info is handed, with the view and a 500 ms
                            // value, to runThrottled wrapped in a PkClickAction bound to this
                            // holder.
                            runThrottled(view!!, 500L, PkClickAction(holder, longValue))
                        }
                    }
                }
            }
            // Unlike the other delegating branches, this one forces the view to non-null, so a
            // null view throws here.
            3 -> LiveVersionDialog.handleClick(target as LiveVersionDialog, view!!)
            4 -> GiftTestActivity.handleClick(target as GiftTestActivity, view)
            5 -> GiftWallActivity.handleClick(target as GiftWallActivity, view)
            6 -> GiftListDialogFragment.handleClick(target as GiftListDialogFragment, view)
            7 -> HeadlineGiftRankDialogActivity.handleClick(target as HeadlineGiftRankDialogActivity, view)
            8 -> LuckyGiftRuleDialogFragment.handleClick(target as LuckyGiftRuleDialogFragment, view)
            9 -> {
                val record = (target as GiftRecordViewHolder).item
            }
            10 -> {
                val holder = target as TopGiftViewHolder
                val gift = holder.gift
                if (gift != null) {
                    // The click is forwarded only when the holder currently has a gift; a null
                    // gift is ignored.
                    holder.clickListener.onClick(gift)
                }
            }
            11 -> {
                val holder = target as VipViewHolder
                val gift = holder.item
            }
            12 -> LoginActivity.handleClick(target as LoginActivity, view)
            13 -> {
                val fragment = target as PurchaseDialogFragment
                // The close event is reported before dismissal, with a null item id when
                // mallDetails is null.
                val builder = ReportBuilder().eventName("purchase_dialog_close")
                val mallDetails = fragment.mallDetails
                builder.itemId(mallDetails?.itemId).refer(fragment.refer).send()
                // dismissAllowingStateLoss dismisses even after the host's state has been saved,
                // so a close tap does not throw at that point.
                fragment.dismissAllowingStateLoss()
            }
            14 -> CoinsFragmentV2.handleClick(target as CoinsFragmentV2, view)
            15 -> FirstRechargeFragment.handleClick(target as FirstRechargeFragment, view)
            16 -> {
                val record = target as Record
                // When FastClickChecker.isFastClick() returns true, the profile page is not opened. The
                // same check gates actions 19 and 22.
                if (!FastClickChecker.isFastClick()) {
                    // With no router available the tap does nothing. Otherwise the record's userId
                    // is appended as the last query value of the profile URI.
                    val router = AppHelper.getRouter()
                    if (router != null) {
                        router.openUri(
                            "melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId="
                                    + record.userId, null
                        )
                    }
                }
            }
            17 -> NewTagUserGuideDialog.handleClick(target as NewTagUserGuideDialog, view)
            18 -> {
                val fragment = target as PopupSettingsDialogFragment
                ReportBuilder().eventName("button_click").refer("pop_up_permission_close").send()
                fragment.closeDialog()
            }
            19 -> {
                val theme = target as MyRoomTheme
                val auditStatus = theme.auditStatus
                // a theme still under review (status 0) cannot be previewed
                if ((auditStatus == null || auditStatus != 0) && !FastClickChecker.isFastClick()) {
                    val activity = ActivityTracker.getInstance().currentActivity
                    // Only an AppCompatActivity on top can host the preview; any other current
                    // activity, or none, means nothing is shown.
                    val fragmentActivity: FragmentActivity? = if (activity is AppCompatActivity) activity else null
                    if (fragmentActivity != null) {
                        val supportFragmentManager: FragmentManager? = fragmentActivity.supportFragmentManager
                        if (supportFragmentManager != null) {
                            val imageUrl = theme.imageUrl
                            // A theme without an image URL opens no preview. Otherwise the URL
                            // reaches the preview fragment under the "param_url" argument key.
                            if (imageUrl != null) {
                                val fragment = RoomThemePreviewFragment()
                                val bundle = Bundle()
                                bundle.putString("param_url", imageUrl)
                                fragment.arguments = bundle
                                // The dialog is shown with a null tag, so repeated taps are not
                                // deduplicated by tag.
                                fragment.show(supportFragmentManager, null)
                            }
                        }
                    }
                }
            }
            20 -> SailPickDialog.handleClick(target as SailPickDialog, view)
            21 -> SailStealDialog.handleClick(target as SailStealDialog, view)
            22 -> {
                val callInView = target as CallInView
                if (!FastClickChecker.isFastClick()) {
                    // The rejection is reported before the view closes, on both paths below.
                    callInView.reportDialogResult("reject")
                    val callData = callInView.callData
                    // For a call of type 2, ActionRunnable(4) is scheduled on the main thread 1500
                    // ms later before closing. Any other type, or no call data, just closes.
                    if (callData != null && callData.type == 2) {
                        ThreadHelper.postMainDelayed(1500L, ActionRunnable(4))
                        callInView.close()
                    } else {
                        callInView.close()
                    }
                }
            }
            23 -> {
                val holder = target as GameRecommendAdapter.ViewHolder
                val item = holder.item
                if (item != null) {
                    // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) if the holder is
                    // no longer bound, and it is passed on unchanged.
                    holder.onClick.invoke(item, holder.bindingAdapterPosition)
                }
            }
            else -> {
                // Every unmatched code, including negative ones, lands here; a null listener makes
                // the click a no-op.
                val clickListener = (target as CpDisBandItemViewHolder).clickListener
                if (clickListener != null) {
                    clickListener.onClick(view)
                }
            }
        }
    }
}
