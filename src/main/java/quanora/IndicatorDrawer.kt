/*
 * Chooses a concrete drawer by drawerType at construction and forwards each draw to it: 2 gives
 * ScaleDrawer, 4 gives FillDrawer, and any other value gives WormDrawer.
 */
package quanora

import android.graphics.Canvas
import indicatoroptions.IndicatorConfig

class IndicatorDrawer(indicatorOptions: IndicatorConfig) : Drawer {
    lateinit var mIDrawer: BaseIndicatorDrawer

    init {
        initDrawer(indicatorOptions)
    }

    override fun draw(canvas: Canvas) {
        mIDrawer.draw(canvas)
    }

    /**
     * Calling this again replaces mIDrawer with a fresh drawer, dropping the old one's state.
     */
    fun initDrawer(indicatorOptions: IndicatorConfig) {
        mIDrawer = when (indicatorOptions.drawerType) {
            2 -> {
                ScaleDrawer(indicatorOptions)
            }
            4 -> {
                FillDrawer(indicatorOptions)
            }
            else -> {
                // Default WORM indicator
                WormDrawer(indicatorOptions)
            }
        }
    }
}
