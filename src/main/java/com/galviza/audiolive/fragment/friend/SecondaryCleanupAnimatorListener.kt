package com.galviza.audiolive.fragment.friend

import android.animation.Animator

/**
 * Works like CleanupAnimatorListener, but detaches from resultSet, so the callback fires on
 * either end or cancel of one run.
 */
class SecondaryCleanupAnimatorListener(
    val callback: MatchRequestRunner,
    val owner: MatchFriendsAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        callback.execute()
        owner.resultSet?.removeListener(this)
    }

    override fun onAnimationCancel(animation: Animator) {
        callback.execute()
        owner.resultSet?.removeListener(this)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
