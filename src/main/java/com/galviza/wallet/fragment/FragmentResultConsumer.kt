/*
 * Single-argument callback whose kind selects the target and the action. Kinds 1 and 2 send
 * channel-list and recharge-back updates to static fragment handlers. Kind 4 loads a list into a
 * refresh recycler view, and kind 6 turns the service's pending call into a call-in prompt. Any
 * other kind sets a family-level dialog's label from a picked position.
 */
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

class FragmentResultConsumer(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // no caller creates case 0 (the only caller, CallResponseService, passes 6)
            0 -> throw IllegalStateException("no caller creates case 0")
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
            // no caller creates case 3 (the only caller, CallResponseService, passes 6)
            3 -> throw IllegalStateException("no caller creates case 3")
            4 -> {
                (target as SweetRefreshRecyclerView).setData(p0 as List<Any>?, true)
                Unit
            }
            // no caller creates case 5 (the only caller, CallResponseService, passes 6)
            5 -> throw IllegalStateException("no caller creates case 5")
            6 -> {
                val fragment = target as CallResponseService
                val joinEvent = p0 as JoinEvent?
                fragment.latestEvent?.let { c2cEvent ->
                    CallInManager.isPending = true
                    CallInManager.currentEvent = c2cEvent
                    CallInManager.showCallIn(ActivityTracker.getInstance().currentActivity)
                    fragment.stopSelf()
                }
                Unit
            }
            else -> {
                val fragment = target as BottomSheetFamilyLevelDialog
                val position = p0 as Int
                // The argument must be an index inside levelList, because an index outside it
                // throws.
                fragment.label = fragment.levelList[position]
                Unit
            }
        }
    }
}
