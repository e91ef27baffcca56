/*
 * Chain link that lets skipped tasks and tasks needing no delay continue at once, and otherwise
 * continues the chain on the main thread 3000 ms later.
 */
package com.galviza.audiolive.fragment.helper.dialog

import com.galviza.audiolive.common.utils.ThreadHelper
import app.chain.ChainLink
import app.chain2.ChainTrigger

class DelayedInterceptor : ChainLink<ChainTrigger> {
    override fun shouldIntercept(
        chain: ChainTrigger
    ): Boolean {
        // Always true, so every task reaches intercept.
        return true
    }

    override fun intercept(chain: ChainTrigger) {
        val task = chain
        if (task.isSkipped) {
            task.proceed()
            return
        }
        if (!task.shouldDelay()) {
            task.proceed()
            return
        }
        ThreadHelper.postMainDelayed(3000L) {
            task.proceed()
        }
    }
}
