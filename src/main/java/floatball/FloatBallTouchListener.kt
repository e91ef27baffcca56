/*
 * Drags the float ball window and turns a short touch into an action. ACTION_DOWN records the
 * pointer and the time in FloatBallManager. ACTION_MOVE shifts the shared layoutParams by the
 * pointer delta and updates the window, ending tap status once the touch is older than 200 ms.
 * ACTION_UP, if the touch is still a tap and no fast repeat click is detected, reads the view's
 * callData: type 2 sends a call notification, and type 1 asks whether to keep matching or leave
 * the match pool.
 */
package floatball

import common.FastClickChecker
import android.view.MotionEvent
import android.view.View
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.CallService
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.func.match.utils.CallUtils
import com.galviza.func.match.view.FloatCallView
import lifecycle.ActivityTracker

class FloatBallTouchListener : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                FloatBallManager.lastRawX = event!!.rawX.toInt()
                FloatBallManager.lastRawY = event.rawY.toInt()
                FloatBallManager.lastTouchTime = System.currentTimeMillis()
                FloatBallManager.touchActive = true
            }

            MotionEvent.ACTION_MOVE -> {
                val rawX: Int = event!!.rawX.toInt()
                val rawY: Int = event.rawY.toInt()
                val deltaX: Int = rawX - FloatBallManager.lastRawX
                val deltaY: Int = rawY - FloatBallManager.lastRawY
                FloatBallManager.lastRawX = rawX
                FloatBallManager.lastRawY = rawY
                // Example: with END gravity (x measured from the right edge), moving the finger
                // right by 10 px gives deltaX 10, so x drops by 10 and the ball follows right.
                // Under Arabic, START gravity measures from the left, so x grows by 10 instead.
                val newX = FloatBallManager.layoutParams.x - if (AppHelper.isArabic()) 0 - deltaX else deltaX
                FloatBallManager.layoutParams.x = newX
                // y counts up from the bottom, so moving the finger down (positive deltaY) lowers
                // y and the ball moves down.
                FloatBallManager.layoutParams.y -= deltaY
                FloatBallManager.windowManager.updateViewLayout(v, FloatBallManager.layoutParams)
                // A drag longer than 200 ms stops counting as a tap. Moves made within 200 ms of
                // the press still leave it a tap.
                if (System.currentTimeMillis() - FloatBallManager.lastTouchTime > 200L) {
                    FloatBallManager.touchActive = false
                }
            }

            MotionEvent.ACTION_UP -> {
                if (FloatBallManager.touchActive) {
                    val floatBall = v as? FloatCallView
                    // The view must be a FloatCallView, and FastClickChecker debounces repeated
                    // taps.
                    if (floatBall != null && !FastClickChecker.isFastClick()) {
                        val floatData = floatBall.callData
                        if (floatData?.floatType == 2) {
                            // localMatchId falls back to the current time when it is missing or
                            // not numeric.
                            CallUtils.sendCallNotification(floatBall.context,
                                floatData?.roomId,
                                floatData?.recordId,
                                floatData?.userId,
                                floatData?.refer,
                                floatData?.isStarter,
                                true,
                                floatData?.from,
                                floatData?.isAnchor,
                                localMatchId = floatData?.localMatchId?.toLongOrNull() ?: System.currentTimeMillis())
                        } else if (floatData?.floatType == 1) {
                            // With no current activity there is nowhere to show the dialog, and
                            // the touch ends here.
                            val activity = ActivityTracker.getInstance().currentActivity ?: return false
                            CommonDialog.Builder(activity)
                                .apply {
                                    setMessage(R.string.call_have_switched)
                                    // Keep matching: the pool stays on.
                                    setPositiveButton(R.string.keep_matching) { dialog, _ -> dialog.dismiss() }
                                    // Switch off: leave the match pool, which also ends the float ball.
                                    setNegativeButton(R.string.switch_off) { dialog, _ ->
                                        dialog.dismiss()
                                        ServiceRouter.findService(CallService::class.java)?.exitMatchPool(null)
                                    }
                                    // No close button and not cancelable, so the user must pick
                                    // one of the two buttons.
                                    params.showClose = false
                                    params.cancelable = false
                                }
                                .show()
                        }
                    }
                }
            }
        }
        // Returning false lets the view's own touch handling run as well.
        return false
    }
}
