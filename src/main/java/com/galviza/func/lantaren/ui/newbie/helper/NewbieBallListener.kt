package com.galviza.func.lantaren.ui.newbie.helper

import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding

/**
 * What the newbie float ball's manager holds between activities: the task helper that loads and
 * binds the tasks, and the binding of the ball's views ([payload]). NewbieLifecycleCallbacks
 * refreshes the helper and folds the card through the binding on every target activity resume.
 */
class NewbieBallListener(
    val helper: NewbieTaskViewHelper,
    val payload: FloatBallLayoutNewbieBinding,
)
