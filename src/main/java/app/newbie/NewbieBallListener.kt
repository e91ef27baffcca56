package app.newbie

import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding
import com.galviza.func.lantaren.ui.newbie.helper.NewbieTaskViewHelper

/**
 * The newbie float ball's task helper and the ball's binding, which MainActivity hands to the
 * [FloatingViewManager] so that each resume of a target activity refreshes the tasks and the ball.
 */
class NewbieBallListener(
    val helper: NewbieTaskViewHelper,
    val payload: FloatBallLayoutNewbieBinding,
)
