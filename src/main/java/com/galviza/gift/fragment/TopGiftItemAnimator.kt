/*
 * Item animator that changes only where added rows start and which listener objects the animations
 * get. prepareAdd places a new view one parent width along positive X and fully transparent before
 * it animates in. Each listener hook returns one of the "2" or change listener classes, bound to
 * this animator and the holder or view it was given. The two change hooks copy the base change
 * record into the local ChangeInfo before handing it on.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator of the top flow: a flow enters from the end edge while fading in and leaves past
 * the start edge; otherwise it works as [GiftItemAnimator].
 */
class TopGiftItemAnimator : GiftItemAnimator() {

    /**
     * Holder pair handed to the change listeners; either holder may be null.
     */
    class ChangeInfo(
        @JvmField val oldHolder: RecyclerView.ViewHolder?,
        @JvmField val newHolder: RecyclerView.ViewHolder?
    )

    override fun prepareAdd(view: View) {
        /**
         * Falls back to the screen width when the view has no View parent yet. For example, in a
         * list 1080 px wide the new row starts at translationX 1080, just past the right edge.
         */
        val parentWidth = (view.parent as? View)?.width ?: view.resources.displayMetrics.widthPixels
        view.translationX = parentWidth.toFloat()
        view.alpha = 0f
    }

    override fun addListener(view: View, animation: ViewPropertyAnimator, holder: RecyclerView.ViewHolder): Animator.AnimatorListener =
        AddAnimatorListener2(view, animation, holder, this)

    override fun removeListener(view: View, animation: ViewPropertyAnimator, holder: RecyclerView.ViewHolder): Animator.AnimatorListener =
        RemoveAnimatorListener2(view, animation, holder, this)

    override fun moveListener(holder: RecyclerView.ViewHolder, deltaX: Int, view: View, deltaY: Int, animation: ViewPropertyAnimator): Animator.AnimatorListener =
        MoveAnimatorListener2(this, holder, deltaX, view, deltaY, animation)

    /**
     * Both change hooks build a fresh ChangeInfo on each call from the base record's two holders,
     * so their listeners see only those two fields.
     */
    override fun oldChangeListener(info: GiftItemAnimator.ChangeInfo, animation: ViewPropertyAnimator, view: View): Animator.AnimatorListener =
        OldChangeAnimatorListener(this, ChangeInfo(info.oldHolder, info.newHolder), animation, view)

    override fun newChangeListener(info: GiftItemAnimator.ChangeInfo, animation: ViewPropertyAnimator, view: View): Animator.AnimatorListener =
        NewChangeAnimatorListener(this, ChangeInfo(info.oldHolder, info.newHolder), animation, view)
}
