package app.clicks2

/**
 * Receives the lottery wheel's (LotteryWheelView) events: the centre button was tapped to start a
 * draw, and the wheel came to rest on its result.
 */
interface WheelListener {
    fun onWheelStarted()

    fun onWheelFinished()
}
