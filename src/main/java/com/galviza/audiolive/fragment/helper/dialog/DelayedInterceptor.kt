package com.galviza.audiolive.fragment.helper.dialog

import util.ThreadUtils
import app.chain.ChainLink
import app.chain2.ChainTrigger

class DelayedInterceptor : ChainLink<ChainTrigger> {
    override fun shouldIntercept(
        chain: ChainTrigger
    ): Boolean {
        // Always enters intercept; skip and delay are decided there.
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
        // Waits 3000 ms on the UI thread before the next link runs.
        ThreadUtils.runOnUiThreadDelayed(3000L) {
            task.proceed()
        }
    }
}
