package app.ui.dispatch

import app.gradient.GradientBuilder
import com.galviza.audiolive.common.data.game.GameCenterTaskDetail
import android.graphics.Color
import app.util2.dpToPx
import com.galviza.audiolive.common.helper.ActionRunnable
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import event.EmptyStateEvent
import event.WaitEvent
import floatball.FloatBallManager

/** Single-argument callback that runs the handler selected by [kind]. */
class CallbackDispatcher(val kind:Int):Function1<Any?, Any?>{
    /**
     * The return value is Unit for every branch except the four helper calls, which return
     * whatever those helpers return.
     */
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            0 -> {
                // Kind 0 only checks the argument type and does nothing else. A wrong type throws
                // ClassCastException.
                p1 as GameCenterTaskDetail
                Unit
            }
            // Rx error consumers of the mini card and the room info sheet: the error is only logged.
            1 -> (p1 as Throwable).printStackTrace()
            2 -> (p1 as GradientBuilder).run {
                // The coin tags' pill of the match-friends card: rounded but for the top end,
                // pink to violet to blue.
                topStartRadius = 99.dpToPx().toFloat()
                bottomEndRadius = 99.dpToPx().toFloat()
                bottomStartRadius = 99.dpToPx().toFloat()
                startColor = Color.parseColor("#FFDBFA")
                centerColor = Color.parseColor("#D0BAFF")
                endColor = Color.parseColor("#D6F8FF")
            }
            3 -> (p1 as Throwable).printStackTrace()
            4 -> LantaRenActivity.handleRxError(p1 as Throwable)
            5 -> {
                p1 as WaitEvent
                // The follow-up action runs 1000 ms later through ThreadHelper, not inside this
                // call.
                ThreadHelper.postMainDelayed(1000L, ActionRunnable(3))
                Unit
            }
            else -> {
                // Every kind other than 0 to 5 lands here and expects an EmptyStateEvent before
                // dismissing the float ball.
                p1 as EmptyStateEvent
                FloatBallManager.dismiss()
                Unit
            }
        }
    }
}
