/*
 * Draws the dot row: all dots in the inactive color, then the active shape for the animation type.
 * Types 0 and 2 draw a sliding dot, 3 a stretching rounded rect, 4 shrinking and growing dots and
 * 5 a color swap; any other type shows only the inactive dots. Dot centers sit indicatorSize +
 * spacing apart, starting from viewWidth/2, and every shape is shifted 3 px right and down.
 */
package quanora

import android.graphics.Canvas
import android.graphics.RectF
import indicatoroptions.IndicatorConfig

class WormDrawer(indicatorOptions: IndicatorConfig) : BaseIndicatorDrawer(indicatorOptions) {
    val rect: RectF = RectF()

    override fun draw(canvas: Canvas) {
        val count = options.count
        // With one dot, only interactive animation draws it; with zero or negative count nothing
        // is drawn.
        if (count <= 1 && !(options.isInteractiveAnimation && count == 1)) {
            return
        }
        val radius = options.indicatorSize / 2f

        paint.color = options.inactiveColor
        for (i in 0 until count) {
            // Example: indicatorSize 10, spacing 6 and viewWidth 10 give centers 5, 21 and 37
            // before the offset.
            val cx: Float = (options.indicatorSize + options.spacing) * i + viewWidth / 2f
            val cy: Float = viewWidth / 2f
            drawCircle(canvas, cx, cy, radius)
        }

        val animation = options.animationType
        paint.color = options.activeColor

        // selected dot moves between the current and the next position
        if (animation == 0 || animation == 2) {
            val selectedPosition = options.selectedPosition
            val cy: Float = viewWidth / 2f
            val distance = options.indicatorSize + options.spacing
            val cx: Float = selectedPosition * distance + cy
            // Wraps to 0 from the last dot. With count 3, selected 2 and progress 0.5, the dot
            // sits at 21, sliding back left.
            val next: Int = (selectedPosition + 1) % options.count
            val cx1: Float = distance * next + cy
            drawCircle(canvas, (cx1 - cx) * options.progress + cx, cy, options.selectedSize / 2f)
            return
        }

        // selected dot stretches into a rounded rect towards the next position
        if (animation == 3) {
            val indicatorSize = options.indicatorSize
            val progress = options.progress
            val selectedPosition = options.selectedPosition
            val distance = options.spacing + indicatorSize
            val startX = selectedPosition * distance + viewWidth / 2f
            // With distance 16, progress 0.25 clamps the left offset from -8 to 0 and moves the
            // right edge by 8. At progress 1 both offsets are 16, leaving the rect one dot wide at
            // the next position.
            val leftOffset = (progress - 0.5f) * distance * 2f
            val halfSize = indicatorSize / 2f
            val left = (if (leftOffset < 0f) 0f else leftOffset) + startX - halfSize + RADIUS_ERROR_OFFSET
            val rightOffset = progress * distance * 2f
            val right = startX + (if (rightOffset > distance) distance else rightOffset) + halfSize + RADIUS_ERROR_OFFSET
            // Top is the 3 px offset, so the rect is exactly indicatorSize tall.
            val bottom = indicatorSize + RADIUS_ERROR_OFFSET
            rect.set(left, RADIUS_ERROR_OFFSET, right, bottom)
            canvas.drawRoundRect(rect, indicatorSize, indicatorSize, paint)
            return
        }

        if (animation == 4) {
            val selectedPosition = options.selectedPosition
            val progress = options.progress
            val cy: Float = viewWidth / 2f
            val cx: Float = (options.indicatorSize + options.spacing) * selectedPosition + cy
            // current dot shrinks and fades out
            if (progress < 1) {
                // Radius goes from selectedSize/2 at progress 0 to indicatorSize/2 at 1, and the
                // color goes from active to inactive.
                paint.color = evaluator?.evaluate(progress, options.activeColor, options.inactiveColor) as Int
                val selectedRadius = options.selectedSize / 2f
                drawCircle(canvas, cx, cy, selectedRadius - (selectedRadius - options.indicatorSize / 2f) * progress)
            }
            // from the last position the first dot grows
            if (selectedPosition == options.count - 1) {
                // The first dot's radius runs from half the view height to half the view width,
                // and the next-dot branch is skipped.
                paint.color = evaluator?.evaluate(progress, options.inactiveColor, options.activeColor) as Int
                val firstX = viewWidth / 2f
                val halfHeight = viewHeight / 2f
                drawCircle(canvas, firstX, cy, (firstX - halfHeight) * progress + halfHeight)
                return
            }
            // otherwise the next dot grows
            if (progress > 0) {
                // At progress 0 the next dot is left to the inactive pass; after that it grows
                // from indicatorSize/2 to selectedSize/2.
                paint.color = evaluator?.evaluate(progress, options.inactiveColor, options.activeColor) as Int
                val indicatorSize = options.indicatorSize
                val unselectedRadius = indicatorSize / 2f
                drawCircle(
                    canvas,
                    cx + options.spacing + indicatorSize,
                    cy,
                    (options.selectedSize / 2f - unselectedRadius) * progress + unselectedRadius
                )
                return
            }
        } else if (animation == 5) {
            val selectedPosition = options.selectedPosition
            val progress = options.progress
            val cy: Float = viewWidth / 2f
            val cx: Float = (options.indicatorSize + options.spacing) * selectedPosition + cy
            // The current dot fades to inactive at normal size, while the next dot, at selected
            // size, turns active.
            paint.color = evaluator?.evaluate(progress, options.activeColor, options.inactiveColor) as Int
            drawCircle(canvas, cx, cy, options.indicatorSize / 2f)
            paint.color = evaluator?.evaluate(1 - progress, options.activeColor, options.inactiveColor) as Int
            // From the last dot, multiplying by 0 gives the first dot's x, so the last dot hands
            // over to the first.
            val nextX: Float = if (selectedPosition == options.count - 1) {
                (options.indicatorSize + options.spacing) * 0 + viewWidth / 2f
            } else {
                cx + options.spacing + options.indicatorSize
            }
            drawCircle(canvas, nextX, cy, options.selectedSize / 2f)
            return
        }
    }

    override fun getViewSize(): Int {
        // Uses viewWidth plus 6 instead of the options width used by the base class.
        return viewWidth.toInt() + 6
    }

    /**
     * Every circle is shifted by RADIUS_ERROR_OFFSET on both axes; the type 3 rect adds the offset
     * itself.
     */
    fun drawCircle(canvas: Canvas, cx: Float, cy: Float, radius: Float) {
        canvas.drawCircle(cx + RADIUS_ERROR_OFFSET, cy + RADIUS_ERROR_OFFSET, radius, paint)
    }


    companion object {
        private const val RADIUS_ERROR_OFFSET = 3f
    }
}
