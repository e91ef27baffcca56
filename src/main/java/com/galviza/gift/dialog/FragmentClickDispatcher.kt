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

/**
 * caseIndex decides which type target is cast to, so a mismatched target throws
 * ClassCastException. Any index above 10 is handled as a retry on a
 * NetworkStateItemWithEndViewHolder.
 */
class FragmentClickDispatcher(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            // no caller creates case 0 (the only caller, ThirdPayChannelListAdapter, passes 8)
            0 -> throw IllegalStateException("no caller creates case 0")
            1 -> {
                val banner = target as LuckyGiftBannerV2View
                // The banner action goes through runThrottled with a 500 ms window, and the dialog
                // switch in case 9 does the same.
                runThrottled(banner, 500L, WidgetActionFunction(banner, 18))
            }
            // no caller creates case 2 (the only caller, ThirdPayChannelListAdapter, passes 8)
            2 -> throw IllegalStateException("no caller creates case 2")
            // no caller creates case 3 (the only caller, ThirdPayChannelListAdapter, passes 8)
            3 -> throw IllegalStateException("no caller creates case 3")
            // no caller creates case 4 (the only caller, ThirdPayChannelListAdapter, passes 8)
            4 -> throw IllegalStateException("no caller creates case 4")
            5 -> {
                val fragment = target as PayFailThirdFragment
                ReportBuilder().eventName("fail_questionnaier_page1_click_needhelp").send()
                val orderId = fragment.orderId
                val questionnaireFragment = PayFailQuestionnaireFragment()
                val bundle = Bundle()
                bundle.putString("orderId", orderId)
                questionnaireFragment.arguments = bundle
                // The questionnaire opens under the tag "pay_fail_third", and then the current
                // fragment is dismissed.
                questionnaireFragment.showSafe(fragment.parentFragmentManager, "pay_fail_third")
                fragment.dismissAllowingStateLoss()
            }
            // no caller creates case 6 (the only caller, ThirdPayChannelListAdapter, passes 8)
            6 -> throw IllegalStateException("no caller creates case 6")
            // no caller creates case 7 (the only caller, ThirdPayChannelListAdapter, passes 8)
            7 -> throw IllegalStateException("no caller creates case 7")
            8 -> {
                val holder = target as ThirdPayChannelListAdapter.ViewHolder
                // No click callback is set for this holder, so a bound item fails here
                if (holder.item != null) {
                    throw NullPointerException()
                }
            }
            9 -> {
                val fragment = target as ConversationSizerDialogFragment
                runThrottled(fragment, 500L, SwitchFunction(fragment, 6))
            }
            // no caller creates case 10 (the only caller, ThirdPayChannelListAdapter, passes 8)
            10 -> throw IllegalStateException("no caller creates case 10")
            // no caller creates case else (the only caller, ThirdPayChannelListAdapter, passes 8)
            else -> throw IllegalStateException("no caller creates case $caseIndex")
        }
    }

}
