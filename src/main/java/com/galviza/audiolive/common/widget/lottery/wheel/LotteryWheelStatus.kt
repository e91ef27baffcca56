/*
 * Phases of a lottery wheel spin, each tagged with an integer.
 */
package com.galviza.audiolive.common.widget.lottery.wheel

enum class LotteryWheelStatus(value: Int) {
    Ready(1),
    RunningFast(2),
    RunningLinear(3),
    Stopping(4),
    RESET(5),
    Finish(6)
}
