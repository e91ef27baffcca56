/*
 * Draws an image cropped to a centred circle, with an optional solid or gradient ring around it.
 * The constructor reads the border and gradient settings from theme attributes. onMeasure forces a
 * square size, and onSizeChanged stores the size and radius. onDraw renders the image into an
 * offscreen layer, erases everything outside the circle, then strokes the border on top.
 */
package com.galviza.ui_component.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import app.theme.ThemeAttrs
import kotlin.math.min

class CircleGradientBorderImageView : AppCompatImageView {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var width = 0f
    private var height = 0f
    private var radius = 0 //圆半径
    private var borderWidth = 0 // border宽度
    @ColorInt
    private var borderColor = 0xFFffffff.toInt() // border颜色
    @ColorInt
    private val startColor: Int
    @ColorInt
    private val endColor: Int
    private var gradientType = 1
    private var gradientColors = IntArray(0)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both sides become the smaller measured side, so a 120 x 80 measurement becomes 80 x 80
        // with radius 40 minus the border width.
        val min = min(measuredWidth, measuredHeight)
        radius = min / 2 - borderWidth
        setMeasuredDimension(min, min)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            ThemeAttrs
                .attrsCard
        )
        borderWidth = typedArray.getDimensionPixelSize(
            4,
            0
        )
        borderColor = typedArray.getColor(
            1,
            0xFFFFFFFF.toInt()
        )
        startColor = typedArray.getColor(
            3,
            0
        )
        endColor = typedArray.getColor(
            0,
            0
        )
        val gradientColor: Int =
            typedArray.getColor(2, 0)
        // A gradient is used only when both the start colour and index 2 are non-zero. With an end
        // colour as well, the stops are start, end, index 2; otherwise they are start, then index
        // 2. An empty array keeps the plain border colour.
        if (startColor != 0 && gradientColor != 0) {
            gradientColors =
                if (endColor != 0) intArrayOf(
                    startColor,
                    endColor,
                    gradientColor
                ) else intArrayOf(startColor, gradientColor)
        }
        // Any value other than GradientDrawable.SWEEP_GRADIENT, including the default 1, selects a
        // diagonal linear gradient in onDraw.
        gradientType = typedArray.getInt(
            5,
            1
        )
        typedArray.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val drawableRect = RectF(0f, 0f, width, height)
        //必须saveLayer
        val saveCount = canvas.saveLayer(drawableRect, null)
        // This is applied on every draw, overriding any scale type set in XML or code.
        scaleType = ImageView.ScaleType.CENTER_CROP
        super.onDraw(canvas)
        val imagePath = Path()
        val maskPath = Path()
        paint.reset()
        paint.isAntiAlias = true
        paint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        val center = width / 2
        val centerY = height / 2
        imagePath.addCircle(
            center, centerY,
            radius.toFloat(), Path.Direction.CW
        )
        // The mask is the bounding rectangle minus the circle, that is, the four corners, and
        // painting it with DST_OUT removes the image pixels there.
        maskPath.addRect(drawableRect, Path.Direction.CW)
        maskPath.op(
            imagePath,
            Path.Op.DIFFERENCE
        )
        canvas.drawPath(maskPath, paint)
        paint.xfermode = null
        if (borderWidth > 0) {
            paint.reset()
            // The stroke is centred on this inset oval, so it covers from half a border width to
            // one and a half border widths inside the edge. For a 100 x 100 view with border 4,
            // the ring spans radii 44 to 48.
            val rectF = RectF(
                borderWidth.toFloat(), borderWidth.toFloat(),
                measuredWidth.toFloat() - borderWidth,
                measuredHeight.toFloat() - borderWidth
            )
            paint.color = borderColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth.toFloat()
            paint.isAntiAlias = true
            paint.flags = Paint.ANTI_ALIAS_FLAG
            if (gradientColors.isNotEmpty()) {
                val shader: Shader
                if (gradientType == GradientDrawable.SWEEP_GRADIENT) {
                    shader = SweepGradient(
                        rectF.centerX(), rectF.centerY(), gradientColors, null
                    )
                } else {
                    // Runs from the top-left corner to the bottom-right corner of the border
                    // rectangle.
                    shader = LinearGradient(
                        rectF.left, rectF.top, rectF.right, rectF.bottom, gradientColors,
                        null,
                        Shader.TileMode.REPEAT
                    )
                }
                paint.shader = shader
            }
            canvas.drawArc(
                rectF, 0.0f, 360.0f,
                false,
                paint
            )
        }
        canvas.save()
        // Restoring to the saveLayer count composites the masked layer onto the real canvas and
        // discards the extra save along with it.
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w.toFloat()
        height = h.toFloat()
        // Here the radius is half the smaller side with no border subtracted. onDraw uses
        // whichever of this value and the onMeasure value was set last.
        radius = min(w, h) / 2
    }
}
