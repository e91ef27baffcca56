package com.galviza.func.lantaren.ui.room.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Countdown flow: emits countdown values from [countdown] down to 0, with a 1s delay between each emission.
 */
internal suspend fun FlowCollector<Long>.emitCountdown(countdown: Long) {
    var n = countdown
    while (n >= 0) {
        emit(n)
        // No delay after 0, so the flow completes right after emitting it.
        if (n != 0L) delay(1000L)
        n--
    }
}
