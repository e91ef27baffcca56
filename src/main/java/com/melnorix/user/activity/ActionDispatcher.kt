/*
 * Routes one shared callback to one of four handlers: opening the CP invite search from a rank
 * item, handling a recent-contact click, reporting and consuming in-app purchases, or switching
 * tabs in a tabbed web dialog. Each branch casts the receiver to the owner type its kind implies
 * and casts p1 and p2 to that handler's argument types. A kind that does not match its receiver or
 * arguments therefore fails with a ClassCastException at the first cast.
 */
package com.melnorix.user.activity

import android.net.Uri
import com.android.billingclient.api.Purchase
import com.melnorix.user.model.IntimacyRankItem
import com.melnorix.user.net.model.rp.RecentContactRp
import com.melnorix.user.ui.CpInviteRecentContactFragment
import com.galviza.audiolive.common.activity.TabDialogWebViewActivity
import com.galviza.audiolive.common.utils.UriUtils
import com.galviza.wallet.viewmodel.PayViewModel
import java.util.Locale

// Two-argument callback shared by several owners; kind selects which one handles the call.
class ActionDispatcher(@JvmField val receiver: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0, 1 and 2 are matched exactly; every other value, including negatives, reaches
        // the tab-switch branch.
        return when (kind) {
            0 -> {
                val activity = receiver as MyCpActivity
                val item = p1 as IntimacyRankItem
                var position = p2 as Int
                MyCpActivity.openCpInviteSearch(activity, item, position)
            }
            1 -> {
                val fragment = receiver as CpInviteRecentContactFragment
                val contact = p1 as RecentContactRp.RecentContact
                var position = p2 as Int
                CpInviteRecentContactFragment.onUserItemClick(fragment, contact, position)
            }
            // Reports one summary event with the purchase count, then reports and consumes each
            // purchase in list order; an empty list reports nothing.
            2 -> {
                val vm = receiver as PayViewModel
                val sku = p1 as Int
                val purchases = p2 as List<Purchase>
                if (purchases.isNotEmpty()) {
                    vm.reportEvent(
                        "checkPurchases",
                        "inapp",
                        purchases.size.toString(),
                        purchases.size.toString(),
                        sku.toString(),
                    )
                    vm.hashCode()
                    purchases.toString()
                    for (purchase in purchases) {
                        // Only the first product of each purchase is reported; a purchase with no
                        // products reports null.
                        val productId = purchase.products.firstOrNull()
                        vm.reportEvent(
                            "checkPurchases_item",
                            "inapp",
                            productId,
                            purchase.d(),
                            purchase.a()?.a,
                        )
                        vm.consumePurchase(0, null, purchase, purchase.a()?.a, "checkPurchases")
                    }
                }
                Unit
            }
            else -> {
                val activity = receiver as TabDialogWebViewActivity
                val url = p1 as String
                val index = p2 as Int
                // Tapping the tab that is already selected does nothing, so the page is not
                // reloaded.
                if (index != activity.selectedIndex) {
                    var uri = Uri.parse(url)
                    val host = uri.host
                    // A URL without a host skips the refer tagging and loads unchanged.
                    if (host != null) {
                        // Locale.ROOT makes the host match case-insensitive regardless of the
                        // device language.
                        val lowerHost = host.lowercase(Locale.ROOT)
                        if (lowerHost.contains("voicechat.example")) {
                            uri = UriUtils.setReferParam(uri, "activitycenter_buttonbanner")
                        }
                    }

                    activity.setUrl(uri.toString())
                    activity.reloadWeb()
                    // The previous tab must be unchecked before selectedIndex is overwritten,
                    // because it is looked up through the old index.
                    val previousItem = activity.tabs[activity.selectedIndex]
                    previousItem.isCheck = false
                    activity.selectedIndex = index
                    // The new index is pushed, so selectTabList records the order in which tabs
                    // were selected.
                    activity.selectTabList.push(index)
                    // A full refresh redraws both the unchecked old tab and the newly selected
                    // one.
                    activity.tabRecyclerView?.adapter?.notifyDataSetChanged()
                }
                Unit
            }
        }
    }
}
