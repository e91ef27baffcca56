/*
 * Makes the view fully transparent and then visible as its animator starts, so a following alpha
 * animation fades it in from 0.
 */
package com.galviza.audiolive.fragment.friend

import android.animation.Animator
import android.view.View

class FadeInVisibleOnStartListener(val view: View) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // 初始化状态：透明且可见（为淡入效果做准备）
        view.alpha = 0f
        view.visibility = View.VISIBLE
    }

    // 动画结束/取消/重复时无需处理，空实现
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
