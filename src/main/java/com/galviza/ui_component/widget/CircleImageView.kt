/*
 * Extends ShapeableImageView with a stroke and corner shape read from theme attributes. A type of
 * 0 sets a pill shape once in init. Any other type applies the per-corner sizes in onSizeChanged,
 * with left and right swapped under right-to-left layout. Stroke width changes also reset the
 * padding to half the stroke, so the centred stroke is not clipped.
 */
package com.galviza.ui_component.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import app.theme.ThemeAttrs
import kotlin.math.ceil

class CircleImageView(context: Context, attrs: AttributeSet) : ShapeableImageView(context, attrs) {

    /**
     * These are public so code can change them, but changes take effect only on the next
     * onSizeChanged and only when type is non-zero.
     */
    var topLeftCornerSize = 0f
    var topRightCornerSize = 0f
    var bottomLeftCornerSize = 0f
    var bottomRightCornerSize = 0f
    var type: Int = 0
    var allCornerSizes = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if(type != 0) {
            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(allCornerSizes)
            // Under right-to-left layout the left and right values trade places, so
            // topLeftCornerSize lands on the visual top right.
            if(layoutDirection == LAYOUT_DIRECTION_RTL){
                shapeAppearanceModel.setTopRightCornerSize(topLeftCornerSize)
                shapeAppearanceModel.setTopLeftCornerSize(topRightCornerSize)
                shapeAppearanceModel.setBottomRightCornerSize(bottomLeftCornerSize)
                shapeAppearanceModel.setBottomLeftCornerSize(bottomRightCornerSize)
            }else{
                shapeAppearanceModel.setTopLeftCornerSize(topLeftCornerSize)
                shapeAppearanceModel.setTopRightCornerSize(topRightCornerSize)
                shapeAppearanceModel.setBottomLeftCornerSize(bottomLeftCornerSize)
                shapeAppearanceModel.setBottomRightCornerSize(bottomRightCornerSize)
            }
            setShapeAppearanceModel(shapeAppearanceModel.build())
        }
    }

    init {
        topLeftCornerSize = allCornerSizes
        topRightCornerSize = allCornerSizes
        bottomLeftCornerSize = allCornerSizes
        bottomRightCornerSize = allCornerSizes
        val a =
            context.obtainStyledAttributes(
                attrs,
                ThemeAttrs.attrsDialog, 0, 0
            )
        strokeColor = a.getColorStateList(8)
        strokeWidth =
            a.getDimension(9, 0f)
        // Half the stroke, rounded up: a 3 px stroke gives 2 px of padding on each side.
        val padding = ceil(strokeWidth / 2.0).toInt()
        setPadding(padding, padding, padding, padding)
        type = a.getInt(3, 0)
        allCornerSizes =
            a.getDimension(0, 0f)
        // A corner whose own index is absent falls back to the size read from index 0.
        topLeftCornerSize =
            a.getDimension(10, allCornerSizes)
        topRightCornerSize =
            a.getDimension(11, allCornerSizes)
        bottomLeftCornerSize =
            a.getDimension(1, allCornerSizes)
        bottomRightCornerSize =
            a.getDimension(2, allCornerSizes)

        // ShapeAppearanceModel.PILL rounds each corner by half the shorter side, which gives a
        // circle for a square view.
        if (type == 0) {
            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build()
            setShapeAppearanceModel(shapeAppearanceModel)
        }
        a.recycle()
    }

    override fun setStrokeWidth(strokeWidth: Float) {
        val padding = ceil(strokeWidth / 2.0).toInt()
        setPadding(padding, padding, padding, padding)
        super.setStrokeWidth(strokeWidth)
    }
}
