/*
 * Holds one stateless check that callers run on a HandlerChain before using it; only ChainTrigger
 * instances are inspected, by their triggerFrom value.
 */
package app.chain

import app.chain2.ChainTrigger
import app.chain3.HandlerChain
import com.galviza.audiolive.common.utils.chain.ChainTriggerFrom

/**
 * 按触发来源过滤链
 */
object ChainTriggerFilter {
    /**
     * 非 ChainTrigger 的链总是允许；ChainTrigger 仅在 MainActivity onCreate / onResume 触发时允许
     */
    @JvmStatic
    fun isChainAllowed(chain: HandlerChain): Boolean {
        if (chain is ChainTrigger) {
            when (chain.triggerFrom) {
                // The two allowed sources fall through this empty branch to the final return true.
                ChainTriggerFrom.MainActivityCreate,
                ChainTriggerFrom.MainActivityResume -> {

                }
                else -> {
                    return false
                }
            }
        }

        return true
    }
}
