/*
 * Emits a descending per-second count into a flow collector.
 */
package com.galviza.audiolive.common.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 【描述】：从 time 倒数到 0，每发射一个值后等待一秒
 */
private suspend fun FlowCollector<Int>.countDownFlowBody(
    time: Int
) {
    // For example, time 2 emits 2, 1, 0; a negative time emits nothing.
    for (i in time downTo 0) {
        emit(i)
        delay(1000L)
    }
}
