/*
 * Prepares a view for a fade-in: when its animator starts, the view becomes fully transparent and
 * visible, so an alpha animator can raise it from 0; other callbacks do nothing.
 */
package com.galviza.audiolive.fragment.friend

import android.animation.Animator
import android.view.View

class FadeInAlphaOnStartListener(val view: View) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // 动画开始时：设置初始透明度并显示View
        view.alpha = 0f
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        // 动画结束时：默认不需要额外处理
    }

    override fun onAnimationCancel(animation: Animator) {
        // 动画取消时：默认不需要额外处理
    }

    override fun onAnimationRepeat(animation: Animator) {
        // 动画重复时：默认不需要处理
    }
}
