/*
 * Draws a page indicator of options.count slots by setting the shared bounds and paint colour
 * before each drawItem call; drawItem forwards to onDrawItem, which subclasses fill in. With equal
 * currentPosition and targetPosition and a non-zero style, every slot is drawn in normalColor,
 * then styles 2, 3 and 5 overlay a moving, stretching or fading selected slot. Otherwise style 4
 * trades width and colour between the current and next slot with progress. Any other style lays
 * slots end to end, with the current slot widened to viewWidth.
 */
package quanora

import android.graphics.Canvas
import android.graphics.RectF
import indicatoroptions.IndicatorConfig

open class IndicatorDrawer2(indicatorOptions: IndicatorConfig) : BaseIndicatorDrawer(indicatorOptions) {

    public override fun draw(canvas: Canvas) {
        val count = options.count
        // Example: count 0 always returns. Count 1 returns unless isLoop is set, in which case it
        // still draws.
        if (count <= 1 && !(options.isLoop && count == 1)) {
            return
        }
        // Equal widths: draw every slot first, then the selected slider on top according to the style
        if (options.currentPosition == options.targetPosition && options.style != 0) {
            // Slot i starts at i*(viewWidth + spacing) + (viewWidth - viewHeight) and is
            // viewHeight wide. Example: viewWidth 20, viewHeight 10, spacing 5, i 2 gives 40 + 10
            // + 10 = 60, so the bounds run from 60 to 70.
            for (i in 0 until count) {
                var startX: Float = viewWidth.toFloat()
                paint.color = options.normalColor
                startX = startX * i + options.spacing * i
                startX += (viewWidth - viewHeight).toFloat()
                bounds.set(startX, 0f, startX + viewHeight, options.sliderHeight())
                drawItem(canvas, options.sliderHeight(), options.sliderHeight())
            }
            // Styles other than 2, 3 and 5 draw nothing further in this branch, so only the normal
            // slots appear.
            paint.color = options.selectedColor
            if (options.style == 2) {
                // one slider moves along with the page offset
                val radius = options.sliderHeight()
                // The left edge is (currentIndex + progress) * (spacing + viewWidth). Example:
                // index 1, progress 0.5, viewWidth 20, spacing 5 gives 25 + 12.5 = 37.5, so the
                // slider spans 37.5 to 57.5.
                var left = options.currentIndex * options.spacing + options.currentIndex.toFloat() * viewWidth
                left += options.progress * (options.spacing + viewWidth)
                val right = left + viewWidth
                bounds.set(left, 0f, right, radius)
                drawItem(canvas, radius, radius)
            } else if (options.style == 3) {
                // the slider stretches towards the next slot, then contracts into it
                val radius = options.sliderHeight()
                // Here currentPosition is the slider width. The right edge reaches the next slot
                // by progress 0.5, and the left edge starts moving only after that. Example: width
                // 10, spacing 6, index 0, viewWidth 10. At progress 0.25 the bounds are 0 to 18.
                // At 0.75 they are 8 to 26. At 1 they are 16 to 26, exactly the next slot.
                val sliderWidth = options.currentPosition
                val leftDivide = sliderWidth / 2f
                val currentLeft =
                    options.currentIndex * (options.spacing + sliderWidth) + viewWidth / 2f
                val totleWidth: Float =
                    ((options.progress - 0.5f) * (options.spacing + sliderWidth) * 2f).run {
                        if (this < 0) 0f else this
                    }
                val rightMove: Float =
                    (options.progress * (options.spacing + sliderWidth) * 2f).run {
                        if (this > sliderWidth + options.spacing) (sliderWidth + options.spacing) else this
                    }
                var bottom = currentLeft + totleWidth
                var right = currentLeft + rightMove
                bottom -= leftDivide
                right += leftDivide
                bounds.set(bottom, 0f, right, radius)
                drawItem(canvas, radius, radius)
            } else if (options.style == 5) {
                // the selected colour fades from the current slot to the next one
                val index = options.currentIndex
                val progress = options.progress
                val mfloat = index.toFloat()*viewHeight+options.spacing * index
                if (progress < 0.99) {
                    paint.color = evaluator?.evaluate(
                        progress,
                        options.selectedColor,
                        options.normalColor
                    ) as Int
                    bounds.set(mfloat, 0f, mfloat + viewHeight, options.sliderHeight())
                    drawItem(canvas, options.sliderHeight(), options.sliderHeight())
                }
                // Example: index 2, viewHeight 10, spacing 5, currentPosition 10 gives mfloat 30
                // and nextX 45. On the last index the next slot wraps to x 0.
                var nextX = mfloat + options.spacing + options.currentPosition
                if (index == options.count - 1) {
                    nextX = 0f
                }
                paint.color = evaluator?.evaluate(
                    1 - progress,
                    options.selectedColor,
                    options.normalColor
                ) as Int
                bounds.set(nextX, 0f, nextX + viewHeight, options.sliderHeight())
                drawItem(canvas, options.sliderHeight(), options.sliderHeight())
            }
        } else {
            if (options.style == 4) {
                // the current and the next slider trade widths and colours with the page offset
                for (i in 0 until count) {
                    val selectedColor = options.selectedColor
                    val spacing = options.spacing
                    val radius = options.sliderHeight()
                    val selectedPosition = options.currentIndex
                    val currentPosition = options.currentPosition
                    val targetPosition = options.targetPosition
                    // Slots before the selected one keep the currentPosition width. When the last
                    // slot is selected, they shift right by (targetPosition - currentPosition) *
                    // progress, making room for slot 0 to grow.
                    if (i < selectedPosition) {
                        paint.color = options.normalColor
                        val left: Float
                        if (selectedPosition == options.count - 1) {
                            left = i * spacing + i * currentPosition + (targetPosition - currentPosition) * options.progress
                        } else {
                            left = i * currentPosition + i * spacing
                        }
                        val right = left + currentPosition
                        bounds.set(left, 0f, right, radius)
                        drawItem(canvas, radius, radius)
                    } else if (i == selectedPosition) {
                        paint.color = selectedColor
                        val progress = options.progress
                        // Last slot selected: it shrinks from its left edge toward currentPosition
                        // width, while slot 0 is drawn growing from currentPosition to
                        // targetPosition below.
                        if (selectedPosition == options.count - 1) {
                            paint.color = evaluator?.evaluate(
                                progress,
                                selectedColor,
                                options.normalColor
                            ) as Int
                            val right = (spacing + currentPosition) * (options.count - 1) + targetPosition
                            val left =
                                (targetPosition - currentPosition) * progress + (right - targetPosition)
                            bounds.set(left, 0f, right, radius)
                            drawItem(canvas, radius, radius)
                        } else if (progress < 1) {
                            paint.color = evaluator?.evaluate(
                                progress,
                                selectedColor,
                                options.normalColor
                            ) as Int
                            val left = i * spacing + i * currentPosition
                            // The selected slot shrinks from targetPosition toward currentPosition
                            // and is not drawn once progress reaches 1. Example: currentPosition
                            // 10, targetPosition 30, spacing 5, i 1, progress 0.5 gives bounds 15
                            // to 35.
                            val right =
                                (1 - progress) * (targetPosition - currentPosition) + (left + currentPosition)
                            bounds.set(left, 0f, right, radius)
                            drawItem(canvas, radius, radius)
                        }
                        if (selectedPosition == options.count - 1) {
                            if (progress > 0) {
                                paint.color = evaluator?.evaluate(
                                    1 - progress,
                                    selectedColor,
                                    options.normalColor
                                ) as Int
                                bounds.set(
                                    0f,
                                    0f,
                                    (targetPosition - currentPosition) * progress + (currentPosition + 0f),
                                    radius
                                )
                                drawItem(canvas, radius, radius)
                            }
                        } else if (progress > 0) {
                            paint.color = evaluator?.evaluate(
                                1 - progress,
                                selectedColor,
                                options.normalColor
                            ) as Int
                            // The next slot grows leftward from a fixed right edge. With the
                            // numbers above, the right edge is 60 and the left edge is 40, which
                            // leaves a 5-pixel spacing gap after 35.
                            val right =
                                spacing + targetPosition + (i * spacing + i * currentPosition + currentPosition)
                            val left = right - currentPosition - (targetPosition - currentPosition) * progress
                            bounds.set(left, 0f, right, radius)
                            drawItem(canvas, radius, radius)
                        }
                    } else {
                        val selectIndex = selectedPosition + 1
                        // While progress is non-zero, the next slot has already been drawn by the
                        // selected branch, so it is skipped here.
                        if (selectIndex == i && options.progress != 0f) {
                            continue
                        }
                        paint.color = options.normalColor
                        val left =
                            targetPosition - viewHeight + (i * spacing + i * viewHeight.toFloat())
                        val right = left + viewHeight.toFloat()
                        bounds.set(left, 0f, right, radius)
                        drawItem(canvas, radius, radius)
                    }
                }
            } else {
                // Slots are laid left to right, and each advance is the slot's width plus spacing.
                // Example: viewHeight 10, viewWidth 30, spacing 5, currentIndex 1, count 3 gives 0
                // to 10, 15 to 45, and 50 to 60.
                var left = 0f
                for (i in 0 until count) {
                    var itemWidth = viewHeight
                    if (i == options.currentIndex) {
                        itemWidth = viewWidth
                        paint.color = options.selectedColor
                    } else {
                        paint.color = options.normalColor
                    }
                    val right = left + itemWidth
                    bounds.set(left, 0f, right, options.sliderHeight())
                    drawItem(canvas, options.sliderHeight(), options.sliderHeight())
                    left += itemWidth + options.spacing
                }
            }
        }
    }

    /**
     * A single rect reused for every slot, so onDrawItem must read it during the call that follows
     * its update.
     */
    protected val bounds = RectF()

    /**
     * The width and height arguments are unused here. The default forwards only the canvas, so an
     * onDrawItem override takes the shape from bounds and paint.
     */
    protected open fun drawItem(canvas: Canvas, width: Float, height: Float) {
        onDrawItem(canvas)
    }

    /**
     * Empty by default, so this class itself paints nothing until a subclass supplies the shape.
     */
    protected open fun onDrawItem(canvas: Canvas) {}
}
