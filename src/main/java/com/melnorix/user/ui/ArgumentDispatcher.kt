/*
 * Bundles several two-argument click and result callbacks behind one function object: the
 * constructor fixes a receiver and a case number, and invoke casts the receiver and arguments for
 * that case. Cases 0 to 2 forward to static handlers. Case 3 updates a gift list's selection in
 * place. Any other case number handles the outcome of an incoming call on a CallInView, with p1 as
 * a result code and p2 as a message. Paths that do not forward return Unit.
 */
package com.melnorix.user.ui

import androidx.lifecycle.Lifecycle
import app.call.CallAcceptListener
import app.util2.JsonUtils
import com.melnorix.user.model.IntimacyRankItem
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.galviza.audiolive.MultiActionFunction
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.match.response.CallInManager
import com.galviza.func.match.utils.CallAcceptPermissionListener
import com.galviza.func.match.utils.CallUtils
import com.galviza.func.match.view.CallInView
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorCustomizeFragment
import com.galviza.gift.data.Gift
import com.galviza.gift.dialog.GiftListFragment

// Routes a two-argument callback to the handler chosen by caseIndex
class ArgumentDispatcher(val receiver: Any?, val caseIndex: Int) :
        Function2<Any?, Any?, Any?> {
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                return CpInviteContactSearchFragment.onContactItemClick(
                        this.receiver as CpInviteContactSearchFragment, p1 as BlockedUserInfo?, p2 as
                        Int?)
            }
            1 -> {
                return MyCpBaseActivity.onRankItemClick(this.receiver as MyCpBaseActivity,
                        p1 as IntimacyRankItem?, p2 as Int?)
            }
            2 -> {
                return ValriLorCustomizeFragment.onPanItemChanged(this.receiver as ValriLorCustomizeFragment,
                        p1 as Int?, (p2 as String?))
            }
            3 -> {
                // In case 3, p1 must be a non-null Gift, because a null value fails at the cast.
                val fragment = this.receiver as GiftListFragment
                val gift = p1 as Gift
                // The click is reported before any state change, so it is logged even when the
                // fragment is not resumed.
                fragment.viewModel.reportEvent("gift_dialog_click_gift", gift.purchaseId)
                // The shared view model's selection changes only while the fragment is resumed,
                // but the fragment's own selectedGift and list update in every state.
                if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    fragment.viewModel.selectedGift.value = gift
                }
                fragment.selectedGift = gift
                fragment.updateList()
                return Unit
            }
            else -> {

            }
        }

        val view = this.receiver as CallInView
        val accepted = p1 as Int
        val message = p2 as String?
        if (p1 == 1) {
            val callEvent = view.c2cCallEvent
            val acceptListener = CallAcceptListener(view)
            // callEvent is read with a safe call, so the JSON passed here may be null.
            val data = JsonUtils.fromJson(callEvent?.msg, CallMaterData::class.java)
            if (data?.type != 1) {
                data?.type
            }
            val request = PermissionRequest.create(*PermissionRequest.PERMISSIONS)
            request.callback = CallAcceptPermissionListener(callEvent, acceptListener)
            request.request()
        } else {
            // 120037 leads to the recharge guide instead of hanging up
            if (accepted != 120037) {
                ToastUtils2.showToastMessage(message)
                // For any other code, the message is shown, the call is hung up through IM with
                // its record id, and CallInManager rejects it.
                CallUtils.hangUpIM(view.callData?.recordId, "1")
                CallInManager.rejectCall()
            } else {
                // On the recharge code the call is not hung up: the message is shown and the
                // recharge guide's callback is handed to MultiActionFunction case 11.
                ToastUtils2.showToastMessage(message)
                RechargeGuideHelper.tryShowRechargeGuide(view.context,
                        "",
                        0,
                        { MultiActionFunction(11).invoke(it) })
            }
        }

        return Unit
    }
}
