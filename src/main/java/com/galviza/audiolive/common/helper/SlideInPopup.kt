/*
 * Base class for popups laid over the top of an activity's content. The popup slides down into
 * view, then slides up and fades out when hidden. Subclasses supply rootView, and setupViews must
 * run once that view exists. show may post this object on the view to dismiss it automatically,
 * and run hides it. Each show, hide or dismiss cancels currentAnimator first, so a new animation
 * replaces the running one.
 */
package com.galviza.audiolive.common.helper

import com.galviza.audiolive.common.dialog.MultiTargetAnimator
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.animation.addListener
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.util2.dpToPx
import com.melnorix.user.badges.BadgeAnimatorUpdateListener
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.StatusBarUtils
import io.reactivex.disposables.Disposable

@SuppressLint("ClickableViewAccessibility")
open class SlideInPopup(
    val activity: BaseActivity,
    handler: Handler,
    addDisposed: (Disposable) -> Boolean
) : Runnable {

    /**
     * Gap between the resting and hidden positions, also used as the top margin. With a 72 px
     * status bar and 16 dp at density 3 (48 px), offset is 120 px.
     */
    val offset: Int = StatusBarUtils.getStatusBarHeight(activity) + 16.dpToPx()

    val gestureDetector = GestureDetector(activity, object : GestureDetector.OnGestureListener {

        // Raw screen Y of the last touch-down; drags are measured from it.
        private var startY = 0f
        override fun onDown(e: MotionEvent): Boolean {
            startY = e.rawY
            return true
        }

        override fun onShowPress(e: MotionEvent) {

        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            rootView?.performClick()
            startY = 0f
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val y = e2.rawY
            val dy = y - startY
            // Only upward drags move the popup; a finger below the start point leaves its position
            // unchanged.
            if (dy <= 0) {
                rootView?.translationY = y - startY
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {

        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

    })

    /**
     * Every show reuses this one animator, so each show restarts it and replaces its startDelay.
     */
    private val slideInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 200
        addUpdateListener(AnimatorUpdateHandler(this@SlideInPopup, 0))
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                rootView?.isVisible = true
            }

            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    var currentAnimator: Animator? = null

    /**
     * The base getter throws, so every subclass must override rootView before anything here reads
     * it; the null checks only cover an override that returns null.
     */
    open val rootView: View?
        get() = throw NullPointerException()

    fun show(dismissAfterSeconds: Long?, delay: Boolean) {
        val delayMills = if (delay) 100L else 0L
        val animator = slideInAnimator.apply {
            startDelay = delayMills
        }
        currentAnimator?.cancel()
        currentAnimator = animator
        animator.start()

        // Cancels any pending auto-dismiss, so a repeated show restarts the countdown. For
        // dismissAfterSeconds 3, run is posted 3000 ms later and hides the popup.
        rootView?.removeCallbacks(this)
        if (dismissAfterSeconds != null && dismissAfterSeconds > 0) {
            rootView?.postDelayed(this, dismissAfterSeconds * 1000)
        }
    }

    fun hide(delayMills: Long) {
        currentAnimator?.cancel()
        // Both animators start from the view's current position and alpha, so hiding partway
        // through a slide or a drag continues from there. Whichever finishes sets the view gone.
        val slideOutAnimator = ValueAnimator.ofFloat(rootView?.translationY ?: 0f, -offset.toFloat()).apply {
            addUpdateListener(MultiTargetAnimator(this@SlideInPopup, 1))
            addListener(
                onEnd = {
                    rootView?.isGone = true
                }
            )
        }
        val fadeOutAnimator = ValueAnimator.ofFloat(rootView?.alpha ?: 0f, 0f).apply {
            addUpdateListener(BadgeAnimatorUpdateListener(this@SlideInPopup, 1))
            addListener(
                onEnd = {
                    rootView?.isGone = true
                }
            )
        }
        val animatorSet = AnimatorSet()
        currentAnimator = animatorSet
        animatorSet.playTogether(
            slideOutAnimator, fadeOutAnimator
        )
        // The argument sets the duration of the whole set, not a wait before it starts.
        animatorSet.duration = delayMills
        animatorSet.start()
    }

    fun dismissIfVisible(): Boolean {
        currentAnimator?.cancel()
        // True when the view is visible or when rootView is null; in both cases hide runs and true
        // is returned.
        return if (rootView?.isGone != true) {
            hide(100)
            true
        } else {
            false
        }
    }

    override fun run() {
        hide(200)
    }

    fun setupViews() {
        val contentView = findRootView(activity)
        // The post puts the attach on the content frame's queue, and the parent check stops a
        // second call from adding the view twice.
        contentView?.post {
            // Laid over the screen's content at the top, below the status bar, hidden until shown.
            val view = rootView ?: return@post
            if (view.parent == null) {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP
                )
                params.topMargin = offset
                contentView.addView(view, params)
                view.isGone = true
            }
        }

        // Set straight away rather than inside the post, so it is on the view object even before
        // the view is attached.
        rootView?.setOnTouchListener(DragTouchListener(this))
    }

    companion object {

        /** The screen's content frame the popup is laid over; null when there is none. */
        @JvmStatic
        fun findRootView(activity: Activity?): FrameLayout? {
            return try {
                // A null activity, or a content view that is not a FrameLayout, throws here and is
                // caught, which gives null.
                activity!!.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
