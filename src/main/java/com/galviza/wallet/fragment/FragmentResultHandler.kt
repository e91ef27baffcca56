/*
 * Single-argument callback bound to a fragment, with kind choosing the fragment type and the
 * reaction. Kind 0 handles a tap on an aristocracy detail. Kinds 3 and 4 drive progress views and
 * navigation on payment dialogs. Kinds 1 and 2, and any other kind, forward the value to a static
 * handler on the fragment's class. The fragment is cast without checks, so each kind must be
 * created with its matching fragment type.
 */
package com.galviza.wallet.fragment

import com.galviza.audiolive.common.report.ReportBuilder
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.netease.tech.uibus.UIBusService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.wallet.api.AristocracyDetail
import com.galviza.wallet.data.RechargeChannelData
import kotlinx.coroutines.launch

class FragmentResultHandler(
    val fragment: Fragment,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = fragment as AristocracyFragment
                val it = p1 as AristocracyDetail
                val customer = it.customer
                val welfare = it.welfare
                // Welfare takes precedence over customer: a detail with both triggers only the
                // clock-in, and a detail with neither does nothing.
                if (welfare != null) {
                    // The clock-in runs in the fragment's lifecycle scope, so it is cancelled when
                    // that lifecycle is destroyed. The report is sent after the call returns,
                    // whether or not it succeeded.
                    fragment.lifecycleScope.launch {
                        if (fragment.viewModel.clockIn(fragment.listItem, it)) {
                            // Marks every welfare not yet received, as the server now counts them.
                            fragment.listItem?.details?.forEach { d ->
                                d.welfare?.takeIf { w -> !w.isReceived() }?.run { markReceived() }
                            }
                            // The whole list is redrawn because several rows may have changed.
                            fragment.listAdapter.notifyDataSetChanged()
                        }
                        ReportBuilder().eventName("me_aristoc_click_sign")
                            .label(fragment.listItem?.identityLevel)
                            .actionParam("")
                            .send()
                    }
                } else if (customer != null) {
                    ServiceLocator.getService(UIBusService::class.java)?.openUri(
                        customer.actionUrl,
                        null
                    )
                    ReportBuilder().eventName("me_aristoc_click_contact")
                        .label(fragment.listItem?.identityLevel)
                        .actionParam("").send()
                }
                Unit
            }
            1 -> {
                CoinsFragmentV2.onLoadingChanged(
                    fragment as CoinsFragmentV2,
                    p1 as Boolean?
                )
            }
            2 -> {
                CoinsProductListFragment.toggleMoreChannel(
                    fragment as CoinsProductListFragment,
                    p1 as Boolean?
                )
            }
            3 -> {
                val fragment = fragment as PayChannelCountrySelectDialogFragment
                // Only a value of exactly 0 continues the payment; null or any other code does
                // not. For example, 0 shows the progress bar and 1 hides it.
                fragment.isContinuePay = p1 as Int? == 0
                fragment.binding.run {
                    progressBar.visibility = if (fragment.isContinuePay) View.VISIBLE else View.GONE
                }
                Unit
            }
            4 -> {
                val fragment = fragment as PayFailQuestionnaireFragment
                (p1 as Boolean?)?.let { isLoading ->
                    fragment.binding.run {
                        progress.visibility = if (isLoading) View.VISIBLE else View.GONE

                        // Loading finished: open the target page and close the sheet.
                        if (!isLoading) {
                            // The jump URL is read at the moment loading ends. The sheet is then
                            // dismissed with state loss allowed, which avoids the exception thrown
                            // after state has been saved.
                            AppHelper.getUIBusService()?.openUri(
                                fragment.viewModel.jumpUrl.value,
                                null
                            )
                            fragment.dismissAllowingStateLoss()
                        }
                    }
                }
                Unit
            }
            else -> {
                RechargeChannelListDialogFragment.onChannelListChanged(
                    fragment as RechargeChannelListDialogFragment,
                    p1 as List<RechargeChannelData>?
                )
            }

        }
    }
}
