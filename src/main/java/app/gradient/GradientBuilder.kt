package app.gradient

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

/**
 * 描述：辅助构造图形的 builder
 */
class GradientBuilder(val context: Context) {
    // 渐变方向
    val orientation = GradientDrawable.Orientation.LEFT_RIGHT

    // 渐变的起始颜色
    @ColorInt
    var startColor = Color.WHITE

    // 渐变的中心颜色 默认不设置
    @ColorInt
    var centerColor = Color.WHITE

    // 渐变的终止颜色
    @ColorInt
    var endColor = Color.WHITE

    // 实心的颜色 默认不设置
    @ColorInt
    var solidColor = Color.WHITE

    // 当前View的top-start角的圆角半径
    @Dimension
    var topStartRadius: Float = 0f

    // 当前View的bottom-start角的圆角半径
    @Dimension
    var bottomStartRadius: Float = 0f

    // 当前View的top-end角的圆角半径
    @Dimension
    var topEndRadius: Float = 0f

    // 当前View的bottom-end角的圆角半径
    @Dimension
    var bottomEndRadius: Float = 0f

    //当前View的四角的圆角半径
    @Dimension
    var cornerRadius = -1f

    //当前是否RTL
    val isRtl: Boolean
        get() = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
