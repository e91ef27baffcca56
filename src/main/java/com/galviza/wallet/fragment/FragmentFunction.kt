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

/**
 * One-argument callback selected by kind. Target and argument are cast to the types each kind
 * expects, so a mismatched kind throws ClassCastException. Returns Unit or the delegate's result.
 */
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
                // Without a registered UIBusService the jump is skipped.
                val router = ServiceLocator.getService(UIBusService::class.java) as UIBusService?
                router?.openUri(it.jumpUrl, null)
                Unit
            }
            // no caller creates case 1 (callers pass 0, 9 and 10 only)
            1 -> throw IllegalStateException("no caller creates case 1")
            // no caller creates case 2 (callers pass 0, 9 and 10 only)
            2 -> throw IllegalStateException("no caller creates case 2")
            // no caller creates case 3 (callers pass 0, 9 and 10 only)
            3 -> throw IllegalStateException("no caller creates case 3")
            // no caller creates case 4 (callers pass 0, 9 and 10 only)
            4 -> throw IllegalStateException("no caller creates case 4")
            // no caller creates case 5 (callers pass 0, 9 and 10 only)
            5 -> throw IllegalStateException("no caller creates case 5")
            // no caller creates case 6 (callers pass 0, 9 and 10 only)
            6 -> throw IllegalStateException("no caller creates case 6")
            // no caller creates case 7 (callers pass 0, 9 and 10 only)
            7 -> throw IllegalStateException("no caller creates case 7")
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
