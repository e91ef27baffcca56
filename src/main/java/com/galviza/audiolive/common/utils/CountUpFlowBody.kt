/*
 * Emits an ascending per-second count into a flow collector.
 */
package com.galviza.audiolive.common.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 【描述】：从 0 正数到 time，每发射一个值后等待一秒
 */
private suspend fun FlowCollector<Int>.countUpFlowBody(
    time: Int
) {
    // For example, time 2 emits 0, 1, 2; a negative time emits nothing.
    for (i in 0..time) {
        emit(i)
        delay(1000L)
    }
}
