/*
 * Routes clicks for many unrelated screens through one View.OnClickListener class. The constructor
 * fixes an integer kind and two untyped values, and onClick casts those values to the types that
 * kind expects before calling the matching handler. Most kinds hand the values and the clicked
 * view to a static handler; the rest run their small piece of logic inline, often reading the row
 * item and bindingAdapterPosition from a view holder. Because the values are typed Any?, whoever
 * creates the router must pair each kind with the right two objects in the right order, and a
 * mismatch throws ClassCastException only when the view is clicked.
 */
package com.melnorix.user.badges

import android.view.View
import com.soldaren.melnorix.R
import com.melnorix.user.adapter.GamePlayTogetherAdapter
import com.melnorix.user.delete.DeleteUserFragment
import com.melnorix.user.net.model.rp.GamePlayTogetherRp
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageFamilyTaskInviteHolder
import com.galviza.audiolive.common.data.FamilyInviteInfo
import com.galviza.audiolive.common.data.badge.BadgeScoreRankingData
import com.galviza.audiolive.common.data.custommsg.ValriLorModel
import com.galviza.audiolive.common.databinding.DialogCmpGoogleBinding
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.ChangeAreaDialog
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.dialog.DialogDispatchFunction
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.family.databinding.FragmentFamilyCreateBinding
import com.galviza.func.family.ui.FamilyCreateFragment
import com.galviza.func.family.ui.FamilyUserViewHolder
import com.galviza.func.lantaren.data.MyRoomTheme
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.DialogRoomBattleMatchBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleReceiveInvitationDialog
import com.galviza.func.lantaren.ui.roomtheme.adapter.viewholder.MineThemeViewHolder
import com.galviza.wallet.adapter.AristocracyAdapter
import com.galviza.wallet.adapter.FailQuestionnaireAdapter
import com.galviza.wallet.api.AristocracyDetail
import com.galviza.wallet.fragment.coinseller.CoinSellerDelegate
import com.galviza.wallet.fragment.coinseller.Record
import kotlin.jvm.functions.Function3
import common.FastClickChecker
import app.display.MeasuredPopupWindow

// Shared click listener; [kind] selects which handler receives the two captured values.
class ClickRouter(
    val kind: Int,
    val t1: Any?,
    val t2: Any?
) : View.OnClickListener {
    /**
     * The view argument reaches only the static handlers; the inline branches work from t1 and t2
     * alone.
     */
    override fun onClick(view: View) {
        when (kind) {
            // The order of t1 and t2 differs between the static handlers (fragment then data here,
            // dialog then fragment for kind 1), so match each handler's parameter order when
            // adding a kind.
            0 -> UserBadgesHonorFragment.onThirdPlaceClick(
                t1 as UserBadgesHonorFragment,
                t2 as BadgeScoreRankingData,
                view
            )

            1 -> DeleteUserFragment.confirmDeleteAccount(t1 as CustomViewDialog, t2 as DeleteUserFragment, view)
            2 -> MessageFamilyTaskInviteHolder.onCardClick(t1 as MessageInfo, t2 as FamilyInviteInfo, view)
            3 -> CMPGoogleDialog.onCloseClick(t1 as DialogCmpGoogleBinding, t2 as CMPGoogleDialog, view)
            // t1 must be a non-null Boolean here, because a null value fails this non-null cast.
            4 -> ChangeAreaDialog.onConfirmClick(t1 as Boolean, t2 as ChangeAreaDialog, view)
            5 -> {
                val holder = t1 as UserEventDelegate.UserEventItemViewHolder
                val bean = t2 as CenterEventDetailBean
                // Passes the event bean and the constant 10 to DialogDispatchFunction and runs it
                // through runThrottled with a 500 ms window on this holder.
                holder.runThrottled(500L, DialogDispatchFunction(bean, 10))
            }

            6 -> FamilyCreateFragment.onCreateClick(t1 as FragmentFamilyCreateBinding, t2 as FamilyCreateFragment, view)
            7 -> {
                val holder = t1 as FamilyUserViewHolder
                val callback = t2 as Function3<Any?, Any?, Any?, Any?>
                val user = holder.item
                // Rows whose holder has no bound item are ignored; otherwise the callback receives
                // 2, the user and the holder's current adapter position.
                if (user != null) {
                    callback.invoke(2, user, holder.bindingAdapterPosition)
                }
            }

            8 -> ValriLorFragment.onGoClick(t1 as ValriLorModel, t2 as ValriLorFragment, view)
            9 -> {
                val menuListener = t1 as LantaRenActivity.RoomMenuListener
                val window = t2 as MeasuredPopupWindow
                // The lock action is dispatched before the popup is dismissed, so the listener
                // runs while the window is still showing.
                menuListener.onMenuClick(R.id.menu_lock)
                window.dismiss()
            }

            10 -> LantaRenActivity.onRoomInfoClick(t1 as LantaRenActivity, t2 as RoomInfo, view)
            11 -> RoomBattleReceiveInvitationDialog.onNoMoreAlertClick(
                t1 as DialogRoomBattleMatchBinding,
                t2 as RoomBattleReceiveInvitationDialog,
                view
            )

            12 -> {
                val record = t1 as Record
                val holder = t2 as CoinSellerDelegate.CoinSellerViewHolder
                // Taps on the current user's own record do nothing, and because && short-circuits,
                // FastClickChecker is consulted only for other users' records.
                if (record.userId != UserInfoService.getUserId() && !FastClickChecker.isFastClick()) {
                    holder.onClickListener.invoke(record)
                }
            }

            13 -> {
                val holder = t1 as AristocracyAdapter.ViewHolder
                val adapter = t2 as AristocracyAdapter
                // Reading the item by the live position means a recycled or removed row, whose
                // position is RecyclerView.NO_POSITION (-1), gets null from getOrNull and the tap
                // is dropped.
                val detail = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
                if (detail != null) {
                    adapter.onBtnClick.invoke(detail)
                }
            }

            14 -> {
                val holder = t1 as FailQuestionnaireAdapter.ViewHolder
                val adapter = t2 as FailQuestionnaireAdapter
                val data = holder.item
                if (data != null) {
                    // The item is changed in place and only its row is rebound; a selected answer
                    // becomes unselected on the second tap.
                    data.isSelect = !data.isSelect
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                }
            }

            15 -> {
                val holder = t1 as MineThemeViewHolder
                val theme = t2 as MyRoomTheme
                if (!FastClickChecker.isFastClick()) {
                    holder.onUseClick.invoke(theme)
                }
            }

            else -> {
                // Every kind not matched above, including negative values, lands here.
                val holder = t1 as GamePlayTogetherAdapter.ViewHolder
                // Generic parameters are erased at runtime, so this cast checks only that t2 is a
                // two-argument function.
                val function = t2 as (item: GamePlayTogetherRp.GamePlayTogetherItemRp, position: Int) -> Unit
                val item = holder.item
                if (item != null) {
                    function.invoke(item, holder.bindingAdapterPosition)
                }
            }
        }
    }
}
