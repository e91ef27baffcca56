package app.clicks2

import android.view.animation.Interpolator
import com.galviza.audiolive.common.widget.lottery.wheel.LotteryWheelStatus

/**
 * Speed curve of one lottery-wheel spin phase, picked by the wheel's status: it speeds up while
 * running fast, keeps an even speed while running linear, and slows down to rest while stopping.
 */
class WheelSpinState(private var status: LotteryWheelStatus = LotteryWheelStatus.Ready) : Interpolator {

    fun setStatus(status: LotteryWheelStatus) {
        this.status = status
    }

    override fun getInterpolation(input: Float): Float = when (status) {
        LotteryWheelStatus.RunningFast -> input * input
        LotteryWheelStatus.Stopping -> 1f - (1f - input) * (1f - input)
        else -> input
    }
}
