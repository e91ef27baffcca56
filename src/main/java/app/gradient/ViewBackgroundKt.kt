/*
 * Builds a view's background by running the caller's block on a fresh GradientBuilder and turning
 * its colors and corner radii into one left-to-right GradientDrawable. When the builder reports a
 * right-to-left layout, color order and corners are mirrored so start and end follow the reading
 * direction.
 */
package app.gradient

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * View背景图初始化,内部自动适配layoutDirection
 */
fun View.applyGradientBackground(init: GradientBuilder.() -> Unit) {
    val gradientBuilder = GradientBuilder(context).apply(init)
    //是否Rtl判断
    val isRtl = gradientBuilder.isRtl
    //实心颜色配置时 实心颜色首尾颜色一致
    val colors = if (gradientBuilder.solidColor != -1) {
        // Color.WHITE is -1 as an Int, so the builder defaults skip this branch, and setting
        // solidColor to opaque white also selects the gradient.
        intArrayOf(gradientBuilder.solidColor, gradientBuilder.solidColor)
    } else {
        if (gradientBuilder.centerColor != -1) {
            val cs = intArrayOf(gradientBuilder.startColor, gradientBuilder.centerColor, gradientBuilder.endColor)
            cs.apply {
                // reverse() works in place and apply hands back the same array, so in RTL the end
                // color is drawn on the left.
                if (isRtl) reverse()
            }
        } else {
            val cs = intArrayOf(gradientBuilder.startColor, gradientBuilder.endColor)
            cs.apply {
                if (isRtl) reverse()
            }
        }
    }
    //生成GradientDrawable
    val gradientDrawable = GradientDrawable(gradientBuilder.orientation, colors)
    // cornerRadii takes four x,y pairs ordered top-left, top-right, bottom-right, bottom-left; any
    // cornerRadius other than -1f rounds all corners equally.
    val radii = gradientBuilder.cornerRadius.let {
        if (it != -1f) {
            floatArrayOf(it, it, it, it, it, it, it, it)
        } else {
            if (!isRtl) {
                floatArrayOf(
                    gradientBuilder.topStartRadius, gradientBuilder.topStartRadius,
                    gradientBuilder.topEndRadius, gradientBuilder.topEndRadius,
                    gradientBuilder.bottomEndRadius, gradientBuilder.bottomEndRadius,
                    gradientBuilder.bottomStartRadius, gradientBuilder.bottomStartRadius
                )
            } else {
                // In RTL the start edge is on the right, e.g. topStartRadius 8 with the rest 0
                // rounds only the top-right corner.
                floatArrayOf(
                    gradientBuilder.topEndRadius, gradientBuilder.topEndRadius,
                    gradientBuilder.topStartRadius, gradientBuilder.topStartRadius,
                    gradientBuilder.bottomStartRadius, gradientBuilder.bottomStartRadius,
                    gradientBuilder.bottomEndRadius, gradientBuilder.bottomEndRadius
                )
            }
        }
    }
    gradientDrawable.cornerRadii = radii
    gradientDrawable.setStroke(0, 0, 0f, 0f)
    setBackground(gradientDrawable)
}
