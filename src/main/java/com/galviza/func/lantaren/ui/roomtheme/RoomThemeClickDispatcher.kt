/*
 * Routes a click to one of many screens, chosen by an integer fixed when the listener is built.
 * Each branch casts target to the one type that its integer expects, so a mismatched pair throws
 * ClassCastException on the first click rather than at construction. Some branches pass the
 * clicked view to a static handler on the target's class. Others act directly: they dismiss a
 * dialog, start an activity, invoke a stored callback, or hand work to runThrottled with a 500 ms
 * window. Any type other than 0 to 21 falls to the last branch, which treats target as a
 * NetworkStateItemViewHolder and calls its retry.
 */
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
    override fun onClick(view: View) {
        // The when runs on every click, but neither field changes after construction, so a given
        // instance always takes the same branch.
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
                // The action is wrapped in BuffComboDialogAction and handed to runThrottled
                // instead of being run here, so that helper decides whether this click runs it.
                runThrottled(fragment, 500L, BuffComboDialogAction(fragment, 0))
            }
            4 -> {
                val callback = (target as GiftPopupWindow).callback
                // A GiftPopupWindow with no callback set ignores the click; otherwise the callback
                // receives 4.
                if (callback != null) {
                    callback.invoke(4)
                }
            }
            5 -> {
                LinkAccountActivity.onLinkClick(target as LinkAccountActivity, view)
            }
            6 -> {
                SetProfileActivity.onProfileViewClick(target as SetProfileActivity, view)
            }
            7 -> {
                EnterNumFragment.onEnterNumClick(target as EnterNumFragment, view)
            }
            8 -> {
                val context = (target as PhoneBoundFragment).context
                // Fragment.context is null while the fragment is detached, and in that case no
                // activity is started.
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
            11 -> {
                DiamondsFragment.onDiamondsClick(target as DiamondsFragment, view)
            }
            12 -> {
                FirstRechargeFragment.onPackageBannerClick(target as FirstRechargeFragment, view)
            }
            13 -> {
                val fragment = target as NewPackageFragment
                val action = fragment.callback
                if (action != null) {
                    action.invoke()
                    // The callback is cleared after its one call, so a second click that arrives
                    // before the dismissal takes effect cannot run it again; the dismiss below
                    // runs whether or not a callback was set.
                    fragment.callback = null
                }
                fragment.dismissAllowingStateLoss()
            }
            14 -> {
                val fragment = target as PayConfirmSecondDialogFragment
                // The flag is set before branching, so it is true on both paths.
                fragment.clicked = true
                // When the step is 0, the click reports "no" and opens the third confirmation
                // dialog with the same refer, product and pay channel. Any other step reports
                // "yes" and stores 0 back under pay_confirm_dialog_step in the per-user store.
                if (AppConfig.payConfirmDialogStep == 0) {
                    fragment.reportClick("google_recharge_dialog_two_click_no")
                    val refer = fragment.refer
                    val product = fragment.product
                    val payChannel = fragment.payChannel
                    val thirdFragment = PayConfirmThirdDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("refer", refer)
                    bundle.putParcelable("Product", product)
                    bundle.putParcelable("PayChannel", payChannel)
                    thirdFragment.arguments = bundle
                    // The third dialog is shown on the parent manager before this dialog is
                    // dismissed, so it does not depend on this fragment's own manager.
                    thirdFragment.showSafe(fragment.parentFragmentManager, "pay_confirm_third")
                } else {
                    fragment.reportClick("google_recharge_dialog_two_click_yes")
                    // The user id becomes the prefix of the store name, which keeps the step value
                    // separate for each signed-in user.
                    val userId = UserInfoService.instance.currentUser()?.userId?.toString() ?: ""
                    SpKv.getInstance("${userId}USER_INFO_SP")
                        .putInt(0, "pay_confirm_dialog_step", false)
                }
                fragment.dismissAllowingStateLoss()
            }
            15 -> {
                val fragment = target as PayFailThirdFragment
                // The report is sent before the dismissal, so it goes out even though the fragment
                // is closing.
                ReportBuilder().eventName("fail_questionnaier_page1_click_nopay").send()
                fragment.dismissAllowingStateLoss()
            }
            16 -> {
                // The activity is itself a Context, so it both builds the Intent and starts it.
                val context: Context = target as TestMainActivity
                val intent = Intent(context, AristocracyActivity::class.java).putExtra("param1", "")
                context.startActivity(intent)
            }
            17 -> {
                val holder = target as DiamondsListAdapter.GridViewHolder
                val exchange = holder.data
                // A holder without bound data ignores the click, so onItemClick never receives
                // null.
                if (exchange != null) {
                    holder.onItemClick.invoke(exchange)
                }
            }
            18 -> {
                val holder = target as RecordViewHolder
                val detail = holder.data
            }
            19 -> {
                val fragment = target as ConversationSizerDialogFragment
                // This uses the same throttling pattern as case 3, with DeferredResultProvider
                // built from the fragment and 7 as the throttled work.
                runThrottled(fragment, 500L, DeferredResultProvider(fragment, 7))
            }
            20 -> {
                val item = target as DeepLinkData.DeepLinkItem
                val router = AppHelper.getRouter()
                // If no router is available, no URI is opened, but the event below is still
                // reported.
                router?.openUri(item.link, null)
                EventTracker.report("me_vip_click_detail")
            }
            21 -> {
                val dialog = target as BottomSheetFamilyLevelDialog
                // This uses the same throttling pattern again, with DispatchingFunction0 built
                // from the dialog and 17.
                runThrottled(dialog, 500L, DispatchingFunction0(dialog, 17))
            }
            else -> {
                (target as NetworkStateItemViewHolder).retry.invoke()
            }
        }
    }
}
