/*
 * Chain link that runs the recharge-back check unless the time stored in the getRechargeBack store
 * falls in the current year and month. Skipped tasks and same-month cases continue the chain at
 * once. Otherwise RechargeBackDialogFragment.check runs, and its callback continues the chain
 * whatever its two arguments are.
 */
package com.galviza.audiolive.fragment.helper.dialog

import app.util2.SpKv
import com.galviza.wallet.fragment.RechargeBackDialogFragment
import app.chain.ChainLink
import java.util.Calendar
import app.chain2.ChainTrigger

class RechargeBackInterceptor : ChainLink<ChainTrigger> {
    override fun shouldIntercept(
        chain: ChainTrigger
    ): Boolean {
        //是否满足各种条件，用于控制是否进入这个interceptor，满足的话进入intercept执行具体逻辑
        return super.shouldIntercept(chain)
    }

    override fun intercept(chain: ChainTrigger) {
        val popupTask = chain

        if (popupTask.isSkipped) {
            popupTask.proceed()
            return
        }

        val sp = SpKv.getInstance("getRechargeBack")
        val timePanel = sp.getLong("time")
        val dateFormat = Calendar.getInstance().also {
            it.timeInMillis = timePanel
        }

        // Calendar months are 0-based, but only equality is tested, so that doesn't matter here.
        val lastYear = dateFormat.get(Calendar.YEAR)
        val lastMonth = dateFormat.get(Calendar.MONTH)

        val moderDF = Calendar.getInstance()
        val moderMonth = moderDF.get(Calendar.MONTH)
        val moderYear = moderDF.get(Calendar.YEAR)

        // Example: a time stored in March of this year, checked in March, continues the chain. A
        // time from March of last year fails because the year differs, so the check runs.
        if (lastYear == moderYear && lastMonth == moderMonth) {
            popupTask.proceed()
        } else {
            RechargeBackDialogFragment.check { _, _ -> popupTask.proceed() }
        }
    }
}
