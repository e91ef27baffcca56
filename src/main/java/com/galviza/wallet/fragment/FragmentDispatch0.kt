/*
 * Wraps a fragment and an index into a zero-argument function, so one class can stand in for
 * several fragment actions. invoke casts the fragment to the type its index expects, runs that
 * action and casts the result to T. Index 0 spins the surprise wheel, asks for the draw result and
 * sends a click report. Indexes 1 to 4 forward to companion helpers of other fragments, and any
 * other index is treated as the VIP fragment.
 */
package com.galviza.wallet.fragment

import androidx.fragment.app.Fragment
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.widget.lottery.wheel.LotteryWheelStatus

/** No-argument callback that runs the action selected by [index] on the given fragment. */
class FragmentDispatch0<T>(val fragment: Fragment, val index: Int) : Function0<T> {

    /**
     * Each branch's value is cast to T unchecked, so a caller expecting another type fails only
     * where it later uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (index) {
            0 -> ({
                // A fragment of the wrong type throws ClassCastException here, before any side
                // effect; after this line the block reads the dialog's binding and members
                // directly.
                fragment as SurpriseRechargeWheelDialog
                with(fragment) {
                    val wheelView = binding.lotteryWheel
                    Log.d(
                        "LotteryWheelView",
                        "startRotation wheelStatus=${wheelView.status.name} totalFastAngle=2160.0 totalFastDuration=4000"
                    )
                    // The fast spin only starts while the wheel is idle.
                    val currentStatus = wheelView.status
                    // Any status other than Ready or Finish skips the animation, but the result
                    // request and the report below still run.
                    if (currentStatus == LotteryWheelStatus.Ready || currentStatus == LotteryWheelStatus.Finish) {
                        val status = LotteryWheelStatus.RunningFast
                        // 2160 degrees over 4000 ms is six full turns, an average of 540 degrees
                        // per second.
                        wheelView.wheelParentContainer.startAnimation(
                            wheelView.createRotateAnimation(2160f, 4000L, status)
                        )
                        // The status changes once the animation has started, so a second invoke
                        // during the spin sees RunningFast and does not restart it.
                        wheelView.status = status
                        onWheelStarted()
                        Log.d("LotteryWheelView", "startRotation after wheelStatus=${wheelView.status.name}")
                    }

                    // Requested on every invoke, whether or not the spin started.
                    requestLotteryResult()

                    ReportBuilder()
                        .eventName("social_popup_click")
                        .label("surprise_carousel")
                        .actionParam("button")
                        .extra2("free_draw")
                        .refer(
                            referSource
                        )
                        .send(true)
                    // Unit is the block's value, and it is what this index returns after the cast
                    // to T.
                    Unit
                }
            })()

            1 -> ({
                fragment as CoinsFragmentV2
                CoinsFragmentV2.provideLazyValue(fragment)
            })()

            2 -> ({
                fragment as CoinsProductListFragment
                CoinsProductListFragment.readPagePreReferArg(fragment)
            })()

            3 -> ({
                fragment as PayChannelDialogFragment
                PayChannelDialogFragment.createSubscribeViewModelFactory(fragment)
            })()

            4 -> ({
                fragment as RecordListFragment
                RecordListFragment.createDataAdapter(fragment)
            })()

            else -> ({
                fragment as VipFragment
                VipFragment.resolveUserId(fragment)
            })()
        } as T
    }
}
