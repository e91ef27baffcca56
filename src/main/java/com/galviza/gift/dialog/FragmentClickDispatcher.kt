/*
 * Routes clicks for many unrelated screens through one View.OnClickListener. caseIndex picks the
 * handler, and target is cast to the type that handler expects, so a mismatched pair fails with a
 * ClassCastException at click time. Some cases forward to static handlers on the target's class,
 * and two pass their action to runThrottled with 500 ms. The payment cases put the next dialog's
 * arguments in a Bundle, show it on the parent fragment manager, and then dismiss the current
 * dialog. Any index above 10 is treated as a retry on a network state item.
 */
package com.galviza.gift.dialog

import android.os.Bundle
import android.view.View
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.lantaren.ui.popwidget.WidgetActionFunction
import com.galviza.gift.widght.LuckyGiftBannerV2View
import com.galviza.login.adapter.CountryViewHolder
import com.galviza.message.dialog.ConversationSizerDialogFragment
import com.galviza.mall.fragment.SwitchFunction
import com.galviza.ui_component.paging3.ui.NetworkStateItemWithEndViewHolder
import com.galviza.wallet.adapter.DiamondsListAdapter
import com.galviza.wallet.adapter.ThirdPayChannelListAdapter
import com.galviza.wallet.fragment.FirstRechargeFragment
import com.galviza.wallet.fragment.GameCoinsFragment
import com.galviza.wallet.fragment.PayConfirmSecondDialogFragment
import com.galviza.wallet.fragment.PayConfirmThirdDialogFragment
import com.galviza.wallet.fragment.PayFailQuestionnaireFragment
import com.galviza.wallet.fragment.PayFailThirdFragment
import com.galviza.wallet.fragment.RecordListFragment

class FragmentClickDispatcher(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> GiftListDialogFragment.onGuideMaskDismiss(target as GiftListDialogFragment, view)
            1 -> {
                val banner = target as LuckyGiftBannerV2View
                runThrottled(banner, 500L, WidgetActionFunction(banner, 18))
            }
            2 -> FirstRechargeFragment.onCloseClick(target as FirstRechargeFragment, view)
            3 -> GameCoinsFragment.onCustomExchangeClick(target as GameCoinsFragment, view)
            4 -> {
                val fragment = target as PayConfirmSecondDialogFragment
                // The flag is set before either branch, so it holds whichever way the dialog
                // closes here.
                fragment.clicked = true
                // payConfirmType 0 ends the confirm flow and resets the stored step; any other
                // value moves on to the third confirm dialog.
                if (AppConfig.payConfirmType == 0) {
                    fragment.report("google_recharge_dialog_two_click_yes")
                    // The preference file is keyed by user id, so each account keeps its own step.
                    val userId = UserInfoService.currentUser()?.userId?.toString() ?: ""
                    // Stores step 0 under "pay_confirm_dialog_step" in the current user's preferences
                    app.util2.SpKv.getInstance("${userId}USER_INFO_SP").putInt2(0, "pay_confirm_dialog_step", false)
                } else {
                    fragment.report("google_recharge_dialog_two_click_no")
                    val refer = fragment.refer
                    val product = fragment.product
                    val payChannel = fragment.payChannel
                    val thirdFragment = PayConfirmThirdDialogFragment()
                    val bundle = Bundle()
                    // The keys refer, Product and PayChannel must match what
                    // PayConfirmThirdDialogFragment reads from its arguments.
                    bundle.putString("refer", refer)
                    bundle.putParcelable("Product", product)
                    bundle.putParcelable("PayChannel", payChannel)
                    thirdFragment.arguments = bundle
                    // It is shown on the parent manager before this dialog is dismissed, so it
                    // does not rely on this dialog staying attached.
                    thirdFragment.showSafe(fragment.parentFragmentManager, "pay_confirm_third")
                }
                // Dismissal allows state loss, so a click after the host has saved its state still
                // closes the dialog.
                fragment.dismissAllowingStateLoss()
            }
            5 -> {
                val fragment = target as PayFailThirdFragment
                // The need-help click is reported before the questionnaire opens, and the
                // questionnaire receives only the order id.
                ReportBuilder().eventName("fail_questionnaier_page1_click_needhelp").send()
                val orderId = fragment.orderId
                val questionnaireFragment = PayFailQuestionnaireFragment()
                val bundle = Bundle()
                bundle.putString("orderId", orderId)
                questionnaireFragment.arguments = bundle
                questionnaireFragment.showSafe(fragment.parentFragmentManager, "pay_fail_third")
                fragment.dismissAllowingStateLoss()
            }
            6 -> RecordListFragment.onTypeClick(target as RecordListFragment, view)
            7 -> {
                val holder = target as DiamondsListAdapter.ViewHolder
                val exchange = holder.item
                // A holder with no bound exchange item ignores the click.
                if (exchange != null) {
                    holder.onExchangeClick(exchange)
                }
            }
            8 -> {
                val holder = target as ThirdPayChannelListAdapter.ViewHolder
                val channel = holder.item
                // A bound channel goes to the adapter's click callback; a holder with no item
                // ignores the click, as in case 7.
                if (channel != null) {
                    holder.onItemClick(channel)
                }
            }
            9 -> {
                val fragment = target as ConversationSizerDialogFragment
                // This uses the same 500 ms throttle as case 1, with the fragment as target and a
                // SwitchFunction action.
                runThrottled(fragment, 500L, SwitchFunction(fragment, 6))
            }
            10 -> {
                val holder = target as CountryViewHolder
                val country = holder.country
                // Only a holder bound to a country forwards the click.
                if (country != null) {
                    holder.onCountryClick(country)
                }
            }
            else -> (target as NetworkStateItemWithEndViewHolder).onRetry()
        }
    }

}
