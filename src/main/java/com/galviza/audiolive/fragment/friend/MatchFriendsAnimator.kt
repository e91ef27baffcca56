/*
 * Holds animation state for a FragmentMatchfriendsBinding: the binding, nullable slots for its
 * ObjectAnimators and two AnimatorSets, three lazily built values and three small listeners that
 * toggle visibility of outgoingView, fadingView and incomingView. The cleanup listeners read
 * findingSet and resultSet from this object at the moment a run ends, not when they are attached.
 */
package com.galviza.audiolive.fragment.friend

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.melnorix.user.badges.ValueProviderDispatcher
import com.galviza.audiolive.common.dialog.DialogActionFunction
import com.galviza.audiolive.common.dialog.FragmentDispatchFunction
import com.galviza.audiolive.databinding.FragmentMatchfriendsBinding

/**
 * Every animator field starts null and is built by MatchFriendsFragment on first use, so each use needs a null check.
 */
class MatchFriendsAnimator(val binding: FragmentMatchfriendsBinding) {

    // Search (finding) intro and match result animators, built once by MatchFriendsFragment and reused.
    var matchingTranslateIn: ObjectAnimator? = null
    var matchingAlphaIn: ObjectAnimator? = null
    var backAlphaIn: ObjectAnimator? = null
    var leftAvatarTranslateX: ObjectAnimator? = null
    var leftAvatarTranslateY: ObjectAnimator? = null
    var leftAvatarAlpha: ObjectAnimator? = null
    var rightAvatarTranslateX: ObjectAnimator? = null
    var rightAvatarTranslateY: ObjectAnimator? = null
    var rightAvatarAlpha: ObjectAnimator? = null
    var successAlpha: ObjectAnimator? = null
    var successTranslateY: ObjectAnimator? = null
    var matchingAlphaOut: ObjectAnimator? = null
    var matchingTranslateOut: ObjectAnimator? = null
    var backAlphaOut: ObjectAnimator? = null
    var twinkleAlphaOut: ObjectAnimator? = null
    /**
     * CleanupAnimatorListener detaches itself from whatever set this field holds when the run ends
     * or is cancelled; if the field was replaced or set to null meanwhile, the old set keeps the
     * listener.
     */
    var findingSet: AnimatorSet? = null
    /**
     * SecondaryCleanupAnimatorListener reads this field the same way when it detaches.
     */
    var resultSet: AnimatorSet? = null

    /**
     * Each value is made by its initializer object on first read and then cached for this
     * instance; Kotlin's default lazy locks that first read, so concurrent readers get one value.
     */
    val idleAnimations by lazy(ValueProviderDispatcher(this, 23))

    val enterAnimations by lazy(DialogActionFunction(this, 11))

    val exitAnimations by lazy(FragmentDispatchFunction(this, 9))

    /**
     * Uses INVISIBLE, so outgoingView keeps its layout space; Animator.cancel also delivers
     * onAnimationEnd, so a cancelled run hides the view as well.
     */
    class HideOnEndListener(val owner: MatchFriendsAnimator) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            owner.binding.outgoingView.visibility = View.INVISIBLE
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }

    class HideFadingViewOnEndListener(val owner: MatchFriendsAnimator) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            owner.binding.fadingView.visibility = View.INVISIBLE
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }

    /**
     * Only visibility changes here; alpha and position are left to the animators that run with it.
     */
    class ShowIncomingViewOnStartListener(val owner: MatchFriendsAnimator) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            owner.binding.incomingView.visibility = View.VISIBLE
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
