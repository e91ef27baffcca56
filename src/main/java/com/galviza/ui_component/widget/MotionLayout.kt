/*
 * Drives MotionLayout progress from the collapse offset of its parent AppBarLayout, registering
 * itself as the offset listener once attached.
 */
package com.galviza.ui_component.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.appbar.AppBarLayout

/**
 * 跟随父AppBarLayout的偏移量更新进度的MotionLayout
 */
class MotionLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    androidx.constraintlayout.motion.widget.MotionLayout(context!!, attrs), AppBarLayout.OnOffsetChangedListener {

    /**
     * The direct parent must be an AppBarLayout, or the cast throws. Progress is the offset over
     * the total range, for example offset -150 of 300 gives 0.5.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 检查预览
        if (isInEditMode) return
        // 检查不为空
        parent?.let {
            // 添加 AppBarLayout 偏移量监听
            (it as AppBarLayout).addOnOffsetChangedListener(this)
        }
    }

    // AppBarLayout 偏移量变化回调
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // 计算偏移量占 AppBarLayout 总滚动范围的比例，并设置到 MotionLayout 的 progress 属性上
        progress = (-verticalOffset.toFloat()) / appBarLayout.totalScrollRange
    }
}
