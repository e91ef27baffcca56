/*
 * Watches a Float animation that moves the other way and, once its value rises above viewWidth
 * minus viewHeight plus offset, removes index from the active indices and detaches the listener
 * held in listenerRef.
 */
package com.galviza.func.lantaren.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

class BarrageRemoveReverseListener(
    private val barrageView: SweetBarrageView,
    private val offset: Int,
    private val index: Int,
    private val animator: ObjectAnimator,
    private val listenerRef: Ref.ObjectRef<*>,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        val value = it.animatedValue as Float
        // Example: viewWidth 300, viewHeight 40 and offset 20 give a threshold of 280, so a value
        // of 281 triggers the removal.
        if (value > barrageView.viewWidth - barrageView.viewHeight + offset) {
            barrageView.activeIndices.remove(index)
                // 移除更新监听
            val listener = listenerRef.element as ValueAnimator.AnimatorUpdateListener?
            animator.removeUpdateListener(listener)

        }
    }
}
