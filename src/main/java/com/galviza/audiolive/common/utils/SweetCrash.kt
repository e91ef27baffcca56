package com.galviza.audiolive.common.utils

/**
 * Holder of the crash-screen settings (SweetCrashConfig.apply): which activity shows a crash
 * (CrashInfoActivity reads EXTRA_STACK_TRACE / EXTRA_ACTIVITY_LOG), the minimum time between two
 * crashes and the extra data collector.
 */
object SweetCrash {
    @JvmStatic
    var config: SweetCrashConfig? = null
}
