/*
 * Shared base for indicator drawers. It keeps the options, an antialiased Paint and view
 * dimensions that start at 0 and are never assigned here; evaluator stays null unless init creates
 * it.
 */
package quanora

import android.animation.ArgbEvaluator
import android.graphics.Paint
import indicatoroptions.IndicatorConfig

abstract class BaseIndicatorDrawer(mIndicatorOptions: IndicatorConfig) : Drawer {

    var viewWidth = 0f
    var viewHeight = 0f

    val options: IndicatorConfig = mIndicatorOptions
    val paint = Paint()
    val position = Position()

    var evaluator: ArgbEvaluator? = null

    init {
        paint.isAntiAlias = true
        // the color evaluator is only needed by animation types 4 and 5
        if (mIndicatorOptions.animationType == 4
            || mIndicatorOptions.animationType == 5
        ) {
            evaluator = ArgbEvaluator()
        }
    }

    open fun getViewSize(): Int {
        // Options width plus 3; WormDrawer overrides this.
        return options.computeWidth().toInt() + 3
    }

    inner class Position {
        var offsetX = 0
        var offsetY = 0
    }
}
