package com.galviza.audiolive.common.utils

import kotlinx.coroutines.flow.FlowCollector

/**
     * 【描述】：忽略 cause，不做任何处理
     */
    private suspend fun FlowCollector<Int>.ignoreCountDownError(
        cause: Throwable
    ) {

    }
