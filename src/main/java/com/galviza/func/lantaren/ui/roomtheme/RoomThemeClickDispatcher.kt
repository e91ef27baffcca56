package com.galviza.func.lantaren.ui.roomtheme

import util.putString
import util.putInt
import app.util2.SpKv
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.family.datapicker.BottomSheetFamilyLevelDialog
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment
import com.galviza.func.lantaren.widget.ClearMsgWidget
import com.galviza.gift.dialog.BuffComboDialogAction
import com.galviza.gift.dialog.BuffComboDialogFragment
import com.galviza.gift.dialog.GiftPopupWindow
import com.galviza.login.act.ChangePasswordActivity
import com.galviza.login.act.LinkAccountActivity
import com.galviza.login.act.SetProfileActivity
import com.galviza.login.fragment.EnterNumFragment
import com.galviza.login.fragment.PhoneBoundFragment
import com.galviza.mall.fragment.WealthMp4PreviewFragment
import com.galviza.message.dialog.ConversationSizerDialogFragment
import com.galviza.ui_component.paging3.ui.NetworkStateItemViewHolder
import com.galviza.wallet.TestMainActivity
import com.galviza.wallet.act.AristocracyActivity
import com.galviza.wallet.act.DispatchingFunction0
import com.galviza.wallet.adapter.DiamondsListAdapter
import com.galviza.wallet.adapter.RecordViewHolder
import com.galviza.wallet.fragment.AristocracyCoinDialogFragment
import com.galviza.wallet.fragment.DeferredResultProvider
import com.galviza.wallet.fragment.DiamondsFragment
import com.galviza.wallet.fragment.FirstRechargeFragment
import com.galviza.wallet.fragment.NewPackageFragment
import com.galviza.wallet.fragment.PayConfirmSecondDialogFragment
import com.galviza.wallet.fragment.PayConfirmThirdDialogFragment
import com.galviza.wallet.fragment.PayFailThirdFragment
import app.wallet.billing.DeepLinkData

/**
 * Shared click listener: [type] selects which action runs on [target].
 */
class RoomThemeClickDispatcher(@JvmField val target: Any, @JvmField val type: Int) :
    View.OnClickListener {
    /**
     * The cast in each branch is unchecked, so a target whose class does not match its type throws
     * ClassCastException when the view is clicked, not when the listener is built.
     */
    override fun onClick(view: View) {
        // Any type outside 0 to 21 falls to the else branch, which treats the target as a
        // NetworkStateItemViewHolder and calls its retry.
        when (type) {
            0 -> {
                RoomThemeCustomFragment.onCustomThemeClick(target as RoomThemeCustomFragment, view)
            }
            1 -> {
                RoomPasswordFragment.onPurchaseLockClick(target as RoomPasswordFragment, view)
            }
            2 -> {
                ClearMsgWidget.onClearClick(target as ClearMsgWidget, view)
            }
            3 -> {
                val fragment = target as BuffComboDialogFragment
                // Types 3, 19 and 21 all pass the same 500 ms window to runThrottled.
                runThrottled(fragment, 500L, BuffComboDialogAction(fragment, 0))
            }
            4 -> throw IllegalStateException("no caller creates case 4")
            5 -> throw IllegalStateException("no caller creates case 5")
            6 -> throw IllegalStateException("no caller creates case 6")
            7 -> throw IllegalStateException("no caller creates case 7")
            8 -> {
                val context = (target as PhoneBoundFragment).context
                // Fragment.context is null once the fragment is detached, and then the click is
                // dropped.
                if (context != null) {
                    val intent = Intent(context, ChangePasswordActivity::class.java).putExtra("param1", "")
                    context.startActivity(intent)
                }
            }
            9 -> {
                (target as WealthMp4PreviewFragment).dismissAllowingStateLoss()
            }
            10 -> {
                (target as AristocracyCoinDialogFragment).dismissAllowingStateLoss()
            }
            11 -> throw IllegalStateException("no caller creates case 11")
            12 -> throw IllegalStateException("no caller creates case 12")
            13 -> {
                val fragment = target as NewPackageFragment
                val action = fragment.callback
                // The action is cleared only after it runs, so a second click before dismissal
                // cannot run it again. If it throws, it stays set and the dialog is not dismissed.
                if (action != null) {
                    action.invoke()
                    fragment.callback = null
                }
                fragment.dismissAllowingStateLoss()
            }
            14 -> throw IllegalStateException("no caller creates case 14")
            15 -> {
                val fragment = target as PayFailThirdFragment
                // The event is sent before the dialog is dismissed.
                ReportBuilder().eventName("fail_questionnaier_page1_click_nopay").send()
                fragment.dismissAllowingStateLoss()
            }
            16 -> {
                val context: Context = target as TestMainActivity
                val intent = Intent(context, AristocracyActivity::class.java).putExtra("param1", "")
                context.startActivity(intent)
            }
            17 -> throw IllegalStateException("no caller creates case 17")
            18 -> throw IllegalStateException("no caller creates case 18")
            19 -> {
                val fragment = target as ConversationSizerDialogFragment
                runThrottled(fragment, 500L, DeferredResultProvider(fragment, 7))
            }
            20 -> {
                val item = target as DeepLinkData.DeepLinkItem
                val router = AppHelper.getRouter()
                // A missing router opens nothing, but the detail click is still reported.
                router?.openUri(item.link, null)
                EventTracker.report("me_vip_click_detail")
            }
            21 -> {
                val dialog = target as BottomSheetFamilyLevelDialog
                runThrottled(dialog, 500L, DispatchingFunction0(dialog, 17))
            }
            else -> throw IllegalStateException("no caller creates this case")
        }
    }
}
