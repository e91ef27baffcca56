package com.galviza.wallet.fragment

import android.util.Log
import event.JoinEvent
import com.soldaren.flutter.android.plugin.svga.SvgaException
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView
import com.galviza.func.family.datapicker.BottomSheetFamilyLevelDialog
import com.galviza.func.match.response.CallInManager
import com.galviza.func.match.service.CallResponseService
import com.galviza.wallet.data.RechargeBackInfo
import kotlin.Result
import kotlin.Unit
import lifecycle.ActivityTracker

/**
 * One-argument consumer selected by kind. Target and payload are cast to the types each kind
 * expects.
 */
class FragmentResultConsumer(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                FirstRechargeFragment.onCountdownChanged(target as FirstRechargeFragment, p0 as Long?)
            }
            1 -> {
                PayChannelDialogFragment.onChannelListChanged(
                    target as PayChannelDialogFragment,
                    p0 as List<*>?
                )
            }
            2 -> {
                val fragment = target as RechargeBackFragment
                RechargeBackFragment.onRechargeBackInfo(p0 as RechargeBackInfo?, fragment)
            }
            3 -> {
                SelectPayCountryDialogFragment.onCountryChanged(
                    target as SelectPayCountryDialogFragment,
                    p0 as String?
                )
            }
            4 -> {
                (target as SweetRefreshRecyclerView).setData(p0 as List<Any>?, true)
                Unit
            }
            5 -> {
                val reply = target as ph.b_2.d_2<Any?>
                // A Result holds either an exception or a value, so exactly one reply is sent.
                val result = p0 as Result<String>
                val e = result.exceptionOrNull()
                // Failures are replied as [code, message, details].
                if (e != null) {
                    // SvgaException supplies its own code, message and details. Any other error
                    // uses its class name, its text, and its cause with the stack trace.
                    val list = if (e is SvgaException) {
                        kotlin.collections.t_2.g(e.code, e.message, e.details)
                    } else {
                        kotlin.collections.t_2.g(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                    reply.reply(list)
                } else {
                    reply.reply(kotlin.collections.s_2.b(result.getOrNull()))
                }
                Unit
            }
            6 -> {
                val fragment = target as CallResponseService
                // Only a pending latestEvent shows the call-in screen. Without one, the service
                // keeps running.
                val joinEvent = p0 as JoinEvent?
                fragment.latestEvent?.let { c2cEvent ->
                    CallInManager.isPending = true
                    // The pending flag and event are set before showCallIn. The service stops only
                    // after the call is handed over.
                    CallInManager.currentEvent = c2cEvent
                    CallInManager.showCallIn(ActivityTracker.getInstance().currentActivity)
                    fragment.stopSelf()
                }
                Unit
            }
            else -> {
                val fragment = target as BottomSheetFamilyLevelDialog
                // position must be within levelList, or the lookup throws.
                val position = p0 as Int
                fragment.label = fragment.levelList[position]
                Unit
            }
        }
    }
}
