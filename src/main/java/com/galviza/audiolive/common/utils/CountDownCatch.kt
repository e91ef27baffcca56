package com.galviza.audiolive.common.utils

import kotlinx.coroutines.flow.FlowCollector

/**
 * 【描述】：收到 cause 时调用 end 回调
 */
private suspend fun FlowCollector<Int>.countDownCatch(
    end: () -> Unit,
    cause: Throwable
) {
    // end runs the same way for every throwable; cause is not read.
    end()
}
