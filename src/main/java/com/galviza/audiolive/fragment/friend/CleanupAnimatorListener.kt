package com.galviza.audiolive.fragment.friend

import android.animation.Animator

/**
 * Runs the callback on both end and cancel. It then detaches from findingSet so a later run
 * of that set does not call it again.
 */
class CleanupAnimatorListener(
    val callback: MatchRequestRunner,
    val owner: MatchFriendsAnimator
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        callback.execute()
        owner.findingSet?.removeListener(this)
    }
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {
        callback.execute()
        owner.findingSet?.removeListener(this)
    }
    override fun onAnimationRepeat(animation: Animator) {}
}
