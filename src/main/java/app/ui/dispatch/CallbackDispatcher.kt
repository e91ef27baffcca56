package app.ui.dispatch

import app.gradient.GradientBuilder
import com.galviza.audiolive.common.data.game.GameCenterTaskDetail
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment
import com.galviza.audiolive.common.helper.ActionRunnable
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment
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
            1 -> ChatMiniUserCardBottomSheetDialogFragment.ignoreError(p1 as Throwable)
            2 -> MatchFriendsFragment.applyGradientStyle(p1 as GradientBuilder)
            3 -> RoomInfoBottomSheetDialogFragment.onSubscribeError(p1 as Throwable)
            4 -> LantaRenActivity.handleRxError(p1 as Throwable)
            5 -> {
                p1 as WaitEvent
                // The follow-up action runs 1000 ms later through ThreadHelper, not inside this
                // call.
                ThreadHelper.runDelayed(1000L, ActionRunnable(3))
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
