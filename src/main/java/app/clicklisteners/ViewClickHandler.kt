/*
 * Implements one click listener with two payloads: kind selects the branch, and target and extra
 * are cast to that branch's types when tapped. Branches either forward to a static screen handler,
 * invoke an item callback with the holder's current item, toggle a view, or navigate. Kind 0,
 * negatives and anything above 15 reach the else branch, which expects a RankInfo holder and a
 * HonorActivityDialog.
 */
package app.clicklisteners

import router.RouteNavigator
import common.FastClickChecker
import android.view.View

import com.soldaren.melnorix.R
import com.melnorix.user.adapter.CpOrConfidantAdapter
import com.melnorix.user.model.IntimacyRankItem
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.friends.RecDetailListFragment
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusTextAdapter
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemCorpusTextBinding
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.galviza.audiolive.act.DebugActivity
import com.galviza.audiolive.act.DebugDialogFunction
import com.galviza.audiolive.common.data.BattleRoomModel
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.custommsg.RankInfo
import com.galviza.audiolive.common.data.gift.GiftGalleryDetail
import com.galviza.audiolive.common.databinding.DialogCmpGoogleBinding
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.DialogActionFunction
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.databinding.ActivityDebugBinding
import com.galviza.func.family.FamilyMainViewModel
import com.galviza.func.family.ui.FamilyMainFragment
import com.galviza.func.match.end.ChatEndFragment
import com.galviza.func.lantaren.data.RecommendMater
import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding
import com.galviza.func.lantaren.honordialog.HonorActivityDialog
import com.galviza.func.lantaren.ui.mate.MateFragment
import com.galviza.func.lantaren.ui.newbie.helper.NewbieTaskViewHelper
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter
import com.galviza.func.lantaren.ui.roomlist.BattleViewHolder
import com.galviza.game.adapter.GameTogetherListAdapter
import com.galviza.gift.GiftGalleryDetailActivity
import com.galviza.gift.fragment.GiftWallGalleryAdapter
import com.galviza.wallet.databinding.FragmentRedDiamondsBinding
import com.galviza.wallet.fragment.RedDiamondsFragment

import app.display.MeasuredPopupWindow
import app.game.model.GameInfo2

import kotlin.jvm.internal.Ref

/**
 * Click listener whose action is selected by [kind], using [target] and [extra].
 */
class ViewClickHandler(val kind: Int, val target: Any, val extra: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // 0 was the LINE SDK login button's click; that SDK is not part of the build.
            1 -> {
                // The context for navigation comes from the holder's root view, not from the
                // fragment.
                val holder = target as RecDetailListFragment.RecFriendsDetailDelegate.RecFriendsDetailViewHolder
                val userInfo = extra as BlockedUserInfo

                // Navigation happens only while FastClickChecker.isFastClick() is false. Otherwise the click does
                // nothing.
                if (!FastClickChecker.isFastClick()) {
                    // "recommend" is the source tag sent with the user id.
                    UserCenterFragment.Companion.navigateToUserCenter(holder.binding.rootView.context, userInfo.userId, "recommend")
                }
            }
            2 -> {
                CorpusTextAdapter.onSendClick(target as ItemCorpusTextBinding, extra as CorpusList, view)
            }
            3 -> {
                val binding = target as ActivityDebugBinding
                val act = extra as DebugActivity

                val zeroFlag = DebugActivity.ZERO_FLAG
                // The dialog action is not run directly. It is wrapped as DebugDialogFunction(act,
                // 1) and handed to runThrottled with 500L.
                binding.runThrottled(500L, DebugDialogFunction(act, 1))
            }
            4 -> {
                CMPGoogleDialog.onAdStorageClick(target as DialogCmpGoogleBinding, extra as CMPGoogleDialog, view)
            }
            5 -> {
                val model = target as FamilyMainViewModel
                val fragment = extra as FamilyMainFragment
                // This follows the same throttled pattern as kind 3, with
                // DialogActionFunction(fragment, 16).
                model.runThrottled(500L, DialogActionFunction(fragment, 16))
            }
            6 -> {
                // The ObjectRef is passed unchanged, so the handler sees whatever value it holds
                // at click time.
                ChatEndFragment.onFastMatchClick(target as ChatEndFragment, extra as Ref.ObjectRef<*>, view)
            }
            7 -> {
                val holder = target as MateFragment.GameCenterListAdapter.ViewHolder
                val onItemClick = extra as Function1<RecommendMater, Unit>
                // The item is read at click time. A holder with no bound item ignores the tap.
                val item = holder.item
                if (item != null) {
                    onItemClick.invoke(item)
                }
            }
            8 -> {
                val newbieBinding = target as FloatBallLayoutNewbieBinding
                val helper = extra as NewbieTaskViewHelper

                val group = newbieBinding.outGroup
                // Each tap toggles the group. The refresh
                // and the "newbie_ball_click" report run only when it is being shown.
                val visible = group.visibility == View.VISIBLE

                // Only VISIBLE counts as shown. For example, VISIBLE becomes GONE with no report,
                // while INVISIBLE or GONE triggers the refresh and the report and then becomes
                // VISIBLE. The refresh runs before the new visibility is assigned.
                group.visibility = if (visible) {
                    View.GONE
                } else {
                    NewbieTaskViewHelper.refresh(helper, null, 7)

                    EventTracker.reportEventWithDefaults("newbie_ball_click")
                    View.VISIBLE
                }
            }
            9 -> {
                val listener = target as LantaRenActivity.RoomMenuListener
                val popupWindow = extra as MeasuredPopupWindow

                // The stand-up action is reported before the popup is dismissed.
                listener.onMenuClick(R.id.menu_stand_up)
                popupWindow.dismiss()
            }
            10 -> {
                val viewHolder = target as BattleViewHolder
                val data = extra as Ref.ObjectRef<BattleRoomModel>

                // element is read at click time, so a model assigned after the listener was
                // created is the one used.
                viewHolder.onRoomClick(data.element)
            }
            11 -> {
                val holder = target as GameTogetherListAdapter.ViewHolder
                val onItemClick = extra as Function1<GameInfo2, Unit>

                // This follows the same null-item guard as kind 7.
                val item = holder.item
                if (item != null) {
                    onItemClick.invoke(item)
                }
            }
            12 -> {
                // no caller creates case 12 (this version's gallery holder does not know its owner's id)
                throw IllegalStateException("no caller creates case 12")
            }
            13 -> {
                RedDiamondsFragment.onRefreshClick(target as FragmentRedDiamondsBinding, extra as RedDiamondsFragment, view)
            }
            14 -> {
                val holder = target as LantaRenSeatAdapter.ViewHolder
                val listener = extra as LantaRenSeatAdapter.SeatClickListener

                // getLayoutPosition is read at click time. RecyclerView returns NO_POSITION (-1)
                // for a holder that is not currently laid out.
                listener.onItemClick(holder.avatarView, holder.getLayoutPosition())
            }
            15 -> {
                val holder = target as CpOrConfidantAdapter.DefaultViewHolder
                val onItemClick = extra as Function2<IntimacyRankItem, Int, Unit>

                val item = holder.item
                if (item != null) {
                    // bindingAdapterPosition can likewise be NO_POSITION (-1) if the holder was
                    // detached from its adapter.
                    onItemClick.invoke(item, holder.bindingAdapterPosition)
                }
            }
            else -> {
                val dialog = target as Ref.ObjectRef<RankInfo>
                val honorActivityDialog = extra as HonorActivityDialog

                // A null RankInfo or an empty userId leaves the dialog open and navigates nowhere.
                val userId = dialog.element?.userId
                if (!userId.isNullOrEmpty()) {
                    // Opens the user center inside the empty holder activity, with the status bar
                    // flag set to "false" and the referral tag set to "honor_activity".
                    RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false")
                        .withString("userId", dialog.element?.userId)
                        .withString("refer", "honor_activity")
                        .navigation(honorActivityDialog.getContext())

                    // closeType is set before dismissal, so it already holds "avatar" when the
                    // dialog is dismissed.
                    honorActivityDialog.closeType = "avatar"
                    honorActivityDialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
