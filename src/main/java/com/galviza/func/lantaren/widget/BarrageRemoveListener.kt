/*
 * Watches a Float animation and, once its value falls below viewHeight minus the sum of offset and
 * viewWidth, removes index from the barrage view's active indices and detaches the listener held
 * in listenerRef from animator.
 */
package com.galviza.func.lantaren.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

class BarrageRemoveListener(
    private val barrageView: SweetBarrageView,
    private val offset: Int,
    private val index: Int,
    private val animator: ObjectAnimator,
    private val listenerRef: Ref.ObjectRef<*>,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // 如果当前高度<限制的高度 activeIndices中移除当前添加的索引
        if (value < barrageView.viewHeight - (offset + barrageView.viewWidth)) {
            barrageView.activeIndices.remove(index)
            // 移除更新监听
            val listener = listenerRef.element as ValueAnimator.AnimatorUpdateListener?
            animator.removeUpdateListener(listener)
        }
    }
}
