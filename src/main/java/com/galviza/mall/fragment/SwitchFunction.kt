/*
 * Packs a target object and a case number into a no-argument function, so one class stands in for
 * many deferred calls. invoke casts the target to the type that its case expects and returns that
 * call's result, such as a list adapter, a view binding or a view model factory. The case number
 * and the target's type must match, or the cast throws ClassCastException.
 */
package com.galviza.mall.fragment

import android.view.LayoutInflater
import com.drarerix.ngame.sail.dialog.SailPrateDialog
import com.galviza.audiolive.common.databinding.EffectsHeaderViewBinding
import com.galviza.audiolive.common.task.TaskDialogActivity
import com.galviza.audiolive.common.utils.UserSpConfig
import com.galviza.audiolive.common.widget.EffectsHeaderView
import com.galviza.func.family.invite.FamilySearchContactsFragment
import com.galviza.func.gonghui.ui.dialog.DoubleMonDialogFragment
import com.galviza.func.lantaren.ui.roomtheme.photoClip.RoomThemeClipActivity
import com.galviza.mall.databinding.FragmentPreviewMp4FdBinding
import com.galviza.message.dialog.ConversationSizerDialogFragment
import com.galviza.message.dialog.SizerOrderEnum
import com.galviza.wallet.act.AristocracyActivity
import com.galviza.wallet.act.LowRechargePackDialogActivity
import com.galviza.wallet.fragment.coinseller.CoinSellerFragment
import app.util2.SpKv

class SwitchFunction(target: Any?, caseIndex: Int) : Function0<Any?> {
    val target = target
    val caseIndex = caseIndex

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return (target as MallSubFragment).createListAdapter()
            1 -> return FragmentPreviewMp4FdBinding.inflate(
                (target as Mp4RawPreviewFragment).layoutInflater
            )
            2 -> return (target as AristocracyActivity).createBinding()
            3 -> return (target as LowRechargePackDialogActivity).createPayViewModelFactory()
            4 -> return (target as CoinSellerFragment).readLogRefer()
            5 -> return (target as DoubleMonDialogFragment).createBinding()
            // Case 6 stores the "my reply" ordering and then notifies and restyles the tabs only
            // when that ordering is not already set. The filter click is reported and the dialog
            // is closed in either case.
            6 -> return with(target as ConversationSizerDialogFragment) {
                if (UserSpConfig.orderByConversation != SizerOrderEnum.ORDER_BY_MY_REPLY.value) {
                    SpKv.getInstance("user_info_sp").putInt2(SizerOrderEnum.ORDER_BY_MY_REPLY.value, "SP_USER_ORDER_BY_CONVERSATION", false)
                    notifySortChanged()
                    refreshTabStyles()
                }
                reportFilterClick("waitfor_my_replay")
                // runCatching absorbs any exception from the dismiss, so this case still returns
                // Unit.
                runCatching {
                    dismissAllowingStateLoss()
                }
                Unit
            }
            7 -> return (target as RoomThemeClipActivity).createBinding()
            8 -> return (target as SailPrateDialog).createBinding()
            9 -> return (target as TaskDialogActivity).createBinding()
            10 -> {
                with(target as EffectsHeaderView) {
                    // Inflates with no parent view and turns off child clipping on the root layout
                    // before the binding is returned.
                    return run { EffectsHeaderViewBinding.inflate(LayoutInflater.from(context)).apply { rootLayout.clipChildren = false } }
                }
            }
            else -> return (target as FamilySearchContactsFragment).createBinding()
        }
    }
}
