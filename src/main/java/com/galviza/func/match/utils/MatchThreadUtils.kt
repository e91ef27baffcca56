package com.galviza.func.match.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs the match-pool requests of [MatchPoolUtils] from non-suspending callers (the float ball,
 * the float call service). One enter and one exit request run at a time: a request asked for while
 * the same one is running is dropped; [MatchPoolUtils] clears the running flag when it ends.
 */
object MatchThreadUtils {
    @JvmField
    @Volatile
    var enterPoolRunning = false

    @JvmField
    @Volatile
    var exitPoolRunning = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Enters the match pool; [callBack] gets whether it succeeded. */
    @JvmStatic
    fun post(callBack: ((Boolean) -> Any?)?, showErrorToast: Boolean) {
        if (enterPoolRunning) return
        enterPoolRunning = true
        scope.launch {
            MatchPoolUtils.enterPool(showErrorToast) { success -> callBack?.invoke(success) }
        }
    }

    /** Leaves the match pool; [callBack] gets whether it succeeded. */
    @JvmStatic
    fun dismiss(callBack: ((Boolean) -> Any?)?, showErrorToast: Boolean) {
        if (exitPoolRunning) return
        exitPoolRunning = true
        scope.launch {
            MatchPoolUtils.exitPool(showErrorToast) { success -> callBack?.invoke(success) }
        }
    }
}
