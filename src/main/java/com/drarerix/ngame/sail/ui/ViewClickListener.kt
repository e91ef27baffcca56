/*
 * Serves one click listener for many unrelated screens: kind picks a branch, and that branch casts
 * target and argument to the types it expects before acting. Nothing in the class checks that kind
 * and types match, so a mismatch fails with ClassCastException at click time, not at construction.
 * Branches either forward to a named handler with the clicked view, go through runThrottled with a
 * 500 ms interval, or do the work inline. Any kind outside 0 to 20 lands in the headline gift rank
 * branch.
 */
package com.drarerix.ngame.sail.ui

import router.RouteNavigator
import common.FastClickChecker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.clicks.FunctionDispatcher
import com.blankj.utilcode.util.GsonUtils
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.model.SailMainModel
import com.melnorix.user.adapter.CpOrConfidantAdapter
import com.melnorix.user.badges.ActionFunction
import com.melnorix.user.badges.UserBadgesHonorListDelegate
import com.melnorix.user.model.IntimacyRankItem
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.sign.SignInDialogFragment
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusTextAdapter
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.galviza.audiolive.common.data.BattleRoomModel
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.LuckyGiftResultList
import com.galviza.audiolive.common.data.MiniCardUserBean
import com.galviza.audiolive.common.data.badge.BadgeScoreRankingData
import com.galviza.audiolive.common.databinding.DialogCmpGoogleBinding
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.dialog.FragmentDispatchFunction
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.family.FamilyMainViewModel
import com.galviza.func.family.databinding.ActivityFamilyMainBinding
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.family.ui.FamilyMainFragment
import com.galviza.func.match.end.ChatEndFragment
import com.galviza.func.lantaren.databinding.DialogRoomBattleMatchBinding
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationDialog
import com.galviza.func.lantaren.ui.roomlist.BattleViewHolder
import com.galviza.gift.adapter.HeadlineGiftRankListCommonViewHolder
import com.galviza.gift.data.HeadlineGiftRankModel
import com.galviza.gift.dialog.LuckyGiftResultDetailDialog
import com.galviza.login.act.UnbindActivity
import com.galviza.message.fragment.list.FriendReqViewHolder
import com.galviza.wallet.adapter.CoinProductListAdapter
import com.galviza.wallet.data.CoinProductData
import com.galviza.wallet.databinding.FragmentDiamondsBinding
import com.galviza.wallet.fragment.DiamondsFragment
import app.display.MeasuredPopupWindow
import kotlin.jvm.internal.Ref

// Routes a click to the handler chosen by [kind], passing [target] and [argument] along.
class ViewClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // In kinds 3, 5, 8, 13, 16 and 17 the roles swap: target carries a binding, dialog or Ref,
        // and the screen or dialog comes as argument.
        when (kind) {
            0 -> SailMainFragment.onPrateHelpClick(target as SailMainFragment, argument as SailMainModel, view)
            1 -> (target as UserBadgesHonorListDelegate.UserBadgesHonorListViewHolder).run {
                // The holder goes to runThrottled together with a FunctionDispatcher built from
                // the badge data and the number 4; kind 9 follows the same shape with a
                // FragmentDispatchFunction.
                runThrottled(this, 500L, FunctionDispatcher(argument as BadgeScoreRankingData, 4))
            }
            2 -> SignInDialogFragment.onSignClick(target as SignInDialogFragment, argument as SignTaskV3Model, view)
            // target is a Ref.ObjectRef holder, not the activity; the activity arrives as
            // argument.
            3 -> MyCpBaseActivity.onDisbandClick(target as Ref.ObjectRef<*>, argument as MyCpBaseActivity, view)
            4 -> CorpusTextAdapter.showEditDialog(target as CorpusTextAdapter, argument as CorpusList, view)
            5 -> CMPGoogleDialog.onToggleAnalyticsClick(target as DialogCmpGoogleBinding, argument as CMPGoogleDialog, view)
            6 -> ChatMiniUserCardBottomSheetDialogFragment.onChatClick(
                target as ChatMiniUserCardBottomSheetDialogFragment, argument as MiniCardUserBean, view
            )
            7 -> (target as UserEventDelegate.UserEventItemViewHolder).run {
                runThrottled(500L) { ActionFunction(3, this, argument as CenterEventDetailBean).invoke() }
            }
            8 -> FamilyMainActivity.onReviewClick(target as ActivityFamilyMainBinding, argument as FamilyMainActivity, view)
            9 -> (target as FamilyMainViewModel).run {
                runThrottled(this, 500L, FragmentDispatchFunction(argument as FamilyMainFragment, 20))
            }
            10 -> ChatEndFragment.onPayMatchClick(target as ChatEndFragment, argument as Ref.ObjectRef<*>, view)
            11 -> MiniUserCardBottomSheetDialogFragment.onAdminKickClick(
                target as MiniUserCardBottomSheetDialogFragment, argument as MiniCardUserBean, view
            )
            12 -> (target as LantaRenActivity.RoomMenuListener).run {
                // The profile menu action runs first, and the popup window is dismissed after it.
                val window = argument as MeasuredPopupWindow
                onMenuClick(R.id.menu_profile)
                window.dismiss()
            }
            13 -> RoomBattleInvitationDialog.onNotNowClick(target as DialogRoomBattleMatchBinding, argument as CustomViewDialog, view)
            14 -> (target as BattleViewHolder).run {
                // element is read at click time, so the room most recently set in the Ref is used;
                // a null element makes the cast throw.
                val roomModel = (argument as Ref.ObjectRef<*>).element as BattleRoomModel
                onRoomClick(roomModel)
            }
            15 -> (target as LuckyGiftResultList).run {
                val manager = argument as FragmentManager
                val dialog = LuckyGiftResultDetailDialog()
                val bundle = Bundle()
                // The whole result list travels as a JSON string under "lucky_award", so the
                // dialog receives serialized data rather than this object.
                bundle.putString("lucky_award", GsonUtils.toJson(this))
                dialog.arguments = bundle
                dialog.show(manager, "lucky_gift_result_detail")
            }
            16 -> UnbindActivity.onDialogConfirmClick(target as CustomViewDialog, argument as UnbindActivity, view)
            17 -> DiamondsFragment.onRefreshClick(target as FragmentDiamondsBinding, argument as DiamondsFragment, view)
            18 -> (target as CoinProductListAdapter.CoinProductViewHolder).run {
                val data = argument as CoinProductData
                // The item callback runs only when FastClickChecker.isFastClick returns false.
                if (!FastClickChecker.isFastClick()) {
                    itemClickListener.invoke(data)
                }
            }
            19 -> (target as BlockedUserInfo).run {
                val holder = argument as FriendReqViewHolder
                // Opens the blocked user's user center through the empty holder route, naming the
                // inner fragment in routerStr and passing statusBar as the string "false";
                // navigation uses the holder's context.
                RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false")
                    .withString("userId", this.userId).navigation(holder.context)
            }
            20 -> (target as CpOrConfidantAdapter.InviteViewHolder).run {
                // Generic types are erased, so this cast checks only that argument is a
                // two-parameter function; wrong parameter types would fail at invoke.
                val function = argument as (IntimacyRankItem, Int) -> Unit
                // data is copied once, so the null check and the call see the same item;
                // bindingAdapterPosition is read at click time and is -1
                // (RecyclerView.NO_POSITION) when the holder has no position.
                val item = data
                if (item != null) {
                    function.invoke(item, bindingAdapterPosition)
                }
            }
            else -> (target as HeadlineGiftRankListCommonViewHolder).run {
                // Here ActionFunction takes the data before the holder, the reverse of kind 7's
                // order.
                runThrottled(500L) { ActionFunction(6, argument as HeadlineGiftRankModel, this).invoke() }
            }
        }
    }
}
