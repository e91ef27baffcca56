/*
 * Invokes the start callback; the receiving collector is left unused.
 */
package com.galviza.audiolive.common.utils

import kotlinx.coroutines.flow.FlowCollector

/**
 * 【描述】：计时开始时的回调
 */
private suspend fun FlowCollector<Int>.countUpStart(
    start: () -> Unit
) {
    start()
}
