package gradient

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * Settings of a view background built by [setBgDsl]: a solid fill when [solidColor] is set,
 * otherwise a left-to-right gradient from [startColor] (through [centerColor] when set) to
 * [endColor]. [cornerRadius], when set, rounds all four corners; otherwise each corner takes
 * its own radius (in px; corners left unset stay square).
 */
class BgDsl {
    @ColorInt
    var startColor: Int = Color.WHITE

    @ColorInt
    var centerColor: Int? = null

    @ColorInt
    var endColor: Int = Color.WHITE

    @ColorInt
    var solidColor: Int? = null

    var cornerRadius: Number? = null
    var topLeftRadius: Number = 0
    var topRightRadius: Number = 0
    var bottomLeftRadius: Number = 0
    var bottomRightRadius: Number = 0
}

/** Sets this view's background to a shape built from the [BgDsl] settings in [init]. */
fun View.setBgDsl(init: BgDsl.() -> Unit) {
    val dsl = BgDsl().apply(init)
    val solid = dsl.solidColor
    val center = dsl.centerColor
    val colors = when {
        solid != null -> intArrayOf(solid, solid)
        center != null -> intArrayOf(dsl.startColor, center, dsl.endColor)
        else -> intArrayOf(dsl.startColor, dsl.endColor)
    }
    val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
    val all = dsl.cornerRadius
    if (all != null) {
        drawable.cornerRadius = all.toFloat()
    } else {
        val tl = dsl.topLeftRadius.toFloat()
        val tr = dsl.topRightRadius.toFloat()
        val br = dsl.bottomRightRadius.toFloat()
        val bl = dsl.bottomLeftRadius.toFloat()
        drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }
    background = drawable
}
