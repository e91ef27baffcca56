/*
 * Single-argument callback used across wallet fragments and call services, where kind picks both
 * the target type and the action. Kinds 1 to 3 and 5 to 7 forward the argument to a static handler
 * on the target's class. Kind 0 opens a detail's jump link, and kind 9 stops the call-response
 * service when a matching cancel arrives. Any other kind ends a floating call whose type matches
 * the event. Targets and arguments are cast unchecked, so each caller must pair the kind with
 * matching target and value types.
 */
package com.galviza.wallet.fragment

import com.netease.tech.uibus.UIBusService
import com.tencent.trtcvoiceroom.model.impl.event.InviteCancelEvent
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.framework.base.FwApp
import com.galviza.func.match.service.CallResponseService
import com.galviza.func.match.service.FloatCallService
import com.galviza.wallet.api.AristocracyDetail
import com.galviza.wallet.fragment.coinseller.CoinSellerFragment
import com.galviza.wallet.fragment.coinseller.Record
import app.wallet.billing.DeepLinkData
import matchpool.MatchPoolEvent
import event.PayResultEvent
import kotlin.Pair
import kotlin.Unit

class FragmentFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as AristocracyFragment
                val it = p1 as AristocracyDetail
                val fragment2 = fragment.parentFragment
                (if (fragment2 is AristocracyParentFragment) {
                    fragment2
                } else null
                        )?.refresh = true
                val router = ServiceLocator.getService(UIBusService::class.java)
                // When no router service is found, no page opens.
                router?.openUri(it.jumpUrl, null)
                Unit
            }
            1 -> {
                CoinsFragment.showPayFailThird(target as CoinsFragment, p1 as Pair<String, Int>)
            }
            2 -> {
                CoinsFragmentV2.onUserAccountChanged(target as CoinsFragmentV2, p1 as UserAccount?)
            }
            3 -> {
                FirstRechargeFragment.onPaymentEvent(
                    target as FirstRechargeFragment,
                    p1 as PayResultEvent?
                )
            }
            // no caller creates case 4 (callers pass 0, 9 and 10 only)
            4 -> throw IllegalStateException("no caller creates case 4")
            5 -> {
                RecordListFragment.onItemToggled(target as RecordListFragment, p1 as String?)
            }
            6 -> {
                VipFragment.onVipModelChanged(target as VipFragment, p1 as DeepLinkData?)
            }
            7 -> {
                CoinSellerFragment.onChatClicked(target as CoinSellerFragment, p1 as Record?)
            }
            // no caller creates case 8 (callers pass 0, 9 and 10 only)
            8 -> throw IllegalStateException("no caller creates case 8")
            9 -> {
                val receiver2 = target as CallResponseService
                val inviteCancelEvent = p1 as InviteCancelEvent
                // The pending call was cancelled by the caller.
                if (inviteCancelEvent.id == receiver2.latestEvent?.id) {
                    CallResponseService.ServiceStopper.stop(FwApp.getContext(), true)
                }
                Unit
            }
            else -> {
                val receiver2 = target as FloatCallService
                val matchPoolEvent = p1 as MatchPoolEvent?
                if (matchPoolEvent?.floatType == receiver2.callData?.floatType) {
                    val floatType = receiver2.callData?.floatType
                    when (floatType) {
                        1 -> {
                            receiver2.stopSelf()
                        }
                        2 -> {
                            receiver2.gotoExitPage(null)
                        }
                    }
                }
                Unit
            }


        }

    }
}
