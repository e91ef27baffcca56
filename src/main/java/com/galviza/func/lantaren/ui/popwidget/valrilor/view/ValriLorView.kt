/*
 * Draws a wheel of equal sectors, one per string given to setStrs, spins it to a chosen sector and
 * reports which sector a tap lands on. setStrs and onSizeChanged both recompute the truncated
 * labels and the sweep shader, because those depend on the string count and the size. onDraw then
 * fills every sector from that one shader and writes each label along the sector's middle radius.
 * spinTo animates the view's own rotation property, so drawing always uses unrotated angles
 * measured clockwise from 3 o'clock.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.PanRotationAnimator
import com.galviza.audiolive.common.utils.ScreenUtils
import java.util.ArrayList
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class ValriLorView : View {

    /**
     * Number of strings last accepted by setStrs; while it is 0, onDraw draws nothing and
     * getNormalRotation returns 270.
     */
    private var sectorCount = 0
    /**
     * Drawn width after horizontal padding; center is half the full width and serves both axes,
     * which holds because onMeasure makes the view square.
     */
    private var diameter = 0
    private var center = 0
    private var onItemClickListener: OnItemClickListener? = null
    private val arcPaint: Paint =
        Paint().apply {
            this.isAntiAlias = true
            isDither = true
        }
    private val textPaint: Paint =
        Paint().apply {
            this.isAntiAlias = true
            this.isDither = true
            this.color = Color.parseColor("#123123")
            this.textSize = ScreenUtils.dipToPx(context, 12).toFloat()
            this.typeface = ResourcesCompat.getFont(context, R.font.gilroy_bold)
        }

    private val arcBounds = RectF(0f, 0f, 0f, 0f)

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        BitmapFactory.decodeResource(resources, R.drawable.bg_home_header)
        // Runs while sectorCount is still 0, so the starting rotation is always 270 degrees;
        // setStrs does not reapply it.
        rotation = getNormalRotation()
    }

    /**
     * Example: with 6 sectors this gives 240, and sector 0, spanning 0..60 with its middle at 30,
     * ends up at 30 + 240 = 270, the top of the view.
     */
    private fun getNormalRotation(): Float {
        if (sectorCount == 0) {
            return 270f
        }
        // 应该扣掉圆的圆心角再减去扇形的圆心角一半 以将指针对准某个扇形中心
        return (270f - (360.0 / sectorCount).toFloat() / 2)
    }
    val strs = ArrayList<String>()
    /**
     * Labels actually drawn, one per entry of strs, cut to fit; empty until the view has a size.
     */
    private val displayTexts = ArrayList<String>()
    private var lastDownTime = 0L
    val colorArray1 =
        intArrayOf(Color.parseColor("#86209D"), Color.parseColor("#5C0F78"))
    val colorArray2 =
        intArrayOf(Color.parseColor("#FF11ED"), Color.parseColor("#9703F5"))
    var textColorDeep = Color.parseColor("#631287")
    var shaderNormal: SweepGradient? = null
    var textColorArray: IntArray? = null

    @JvmField
    var spinning = false
    @JvmField
    var selectedIndex = -1
    var tmpAngle = 0f
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, def: Int) : super(
        context, attrs, def
    )
    private fun truncateTexts(){
        displayTexts.clear()
        // Each label may use 60% of the radius, where diameter / 2 is integer division: diameter
        // 301 gives 150 * 0.6 = 90 px. Before layout this is 0 and the list stays empty, which
        // keeps onDraw from drawing.
        val w = (diameter / 2 * 0.6).toFloat()
        if(w == 0f){
            return
        }
        for(c in strs){
            // breakText counts the leading characters that fit within w; when some are dropped,
            // two more are removed to make room for the ".." suffix, floored at 0.
            val count = textPaint.breakText(c,0,c.length,true,w, null)
            val text = if (count == c.length) {
                c.substring(0, count)
            } else {
                c.substring(0, max(0, count - 2)) + ".."
            }
            displayTexts.add(text)
        }
    }

    /**
     * Builds one SweepGradient for the whole circle, giving each sector two colour stops at its
     * own start and end fractions so that neighbouring bands meet with hard edges instead of
     * blending. For 4 sectors the positions are 0, .25, .25, .5, .5, .75, .75, 1; sectors 0 and 2
     * run between the two colorArray1 shades and sectors 1 and 3 are plain white. textColorArray
     * pairs white labels with dark sectors and textColorDeep with white ones.
     */
    private fun buildShader() {
        if (sectorCount <= 0) {
            return
        }
        textColorArray = IntArray(sectorCount)
        val colorArray = IntArray(sectorCount*2)
        if(sectorCount % 2 == 0){
            for (i in 0 until sectorCount) {
                if(i % 2 == 0) {
                    colorArray[i*2] = colorArray1[0]
                    colorArray[i*2 + 1] = colorArray1[1]
                    textColorArray?.set(i,Color.WHITE)
                } else {
                    colorArray[i*2] = Color.WHITE
                    colorArray[i*2 + 1] = Color.WHITE
                    textColorArray?.set(i,textColorDeep)
                }
            }
        } else {
            // With an odd count the coloured sectors alternate by i / 2: for 5 sectors, 0 and 4
            // get colorArray1 and 2 gets colorArray2.
            for (i in 0 until sectorCount) {
                if(i % 2 == 0) {
                    if((i/2) % 2 == 0) {
                        colorArray[i*2] = colorArray1[0]
                        colorArray[i*2 + 1] = colorArray1[1]
                    } else {
                        colorArray[i*2] = colorArray2[0]
                        colorArray[i*2 + 1] = colorArray2[1]
                    }
                    textColorArray?.set(i,Color.WHITE)
                } else {
                    colorArray[i*2] = Color.WHITE
                    colorArray[i*2 + 1] = Color.WHITE
                    textColorArray?.set(i,textColorDeep)
                }
            }
        }
        val gapArray = FloatArray(sectorCount*2)
        val gap = 1.0 / sectorCount
        for (i in 0 until sectorCount) {
            gapArray[i*2] = (i * gap).toFloat()
            gapArray[i*2+1] = ((i + 1) * gap).toFloat()
        }
        // Centred on (center, center), so it is only right once the size is known; setStrs can
        // call this while center is still 0, and onSizeChanged then rebuilds it.
        shaderNormal =
            SweepGradient(center.toFloat(), center.toFloat(), colorArray, gapArray)
    }

    interface OnItemClickListener {
        fun onItemClick(itemIndex: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Returns when the index is out of range or a spin is running; otherwise a new spin
     * starts.
     */
    fun spinTo(index: Int, callback: () -> Unit) {
        if (index >= sectorCount || spinning) {
            return
        } else {
            // Nothing here clears spinning, so further calls are ignored until other code resets
            // it; clearing selectedIndex and redrawing hides the outline during the spin.
            spinning = true
            selectedIndex = -1
            invalidate()
            val arr = (360.0 / sectorCount).toFloat()
            // Starting from rotation % 360 looks the same on screen but stops the stored rotation
            // from growing across repeated spins.
            val r = this.rotation % 360
            // Modulo 360 this lands the chosen sector's middle at 90 degrees, the bottom: with 6
            // sectors and index 1, 240 - 60 + 180 = 360 becomes 0, and sector 1's middle at 90
            // stays at 90. For index 0 it is 420 becoming 60, and 30 + 60 = 90.
            val tmpAngle = (0 + getNormalRotation() - arr * index + 180) % 360
            // Adding 360 when needed keeps the end more than 1080 degrees past the start, so the
            // wheel always turns forward more than three full turns before settling.
            val curAngle = if (tmpAngle - r < 360) tmpAngle + 360 else tmpAngle
            val anim = ValueAnimator.ofFloat(r, curAngle + 1080)
            anim.interpolator = DecelerateInterpolator()
            anim.duration = 4500L
            anim.addUpdateListener(PanRotationAnimator(this, 1))
            anim.addListener(
                    // 动画结束回调
                    ValriLorAnimationListener(
                            this,
                            index,
                            callback
                    )
            )
            anim.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        tmpAngle = 0f
        if (sectorCount == 0 || displayTexts.isEmpty() ) {
            return
        }
        val sweepAngle = (360.0 / sectorCount).toFloat()
        var selectedStartAngle = -1f
        val bounds = arcBounds
        if (shaderNormal == null){
            return
        }
        // 绘制子扇区
        var i: Int = 0
        val len: Int = sectorCount
        val targets: List<String> = displayTexts
        while (i < len) {
            // Every wedge uses the same full-circle shader; drawArc with useCenter set clips it to
            // the wedge from tmpAngle over sweepAngle, so each wedge shows only its own band.
            arcPaint.shader = shaderNormal
            canvas.drawArc(bounds, tmpAngle, sweepAngle, true, arcPaint)
            val path = Path()
            val startAngle = tmpAngle
            val text: String = targets[i % targets.size]
            val textColor = textColorArray?.get(i)?: textColorDeep
            // The label path runs from the hub out along the sector's middle angle: with 6
            // sectors, sector 1 (60..120) gets a line straight down at 90 degrees.
            path.moveTo(center.toFloat(), center.toFloat())
            val middle = startAngle.toDouble() + sweepAngle / 2.0
            val radian = (middle * (Math.PI / 180.0)).toFloat().toDouble()
            val x: Float =
                (center + (diameter / 2) * cos(radian)).toFloat()
            val y: Float = (center + (diameter / 2) * sin(radian)).toFloat()
            path.lineTo(x, y)
            textPaint.color = textColor
            // The horizontal offset centres the label at 66% of the radius along that line; the
            // vertical offset of half the font's bottom metric moves the baseline slightly off the
            // line.
            canvas.drawTextOnPath(
                text,
                path,
                (diameter / 2 * 0.66 - textPaint.measureText(text) / 2).toFloat(),
                (textPaint.fontMetrics.bottom / 2f),
                textPaint
            )
            if(i == selectedIndex){
                selectedStartAngle = tmpAngle
            }
            tmpAngle += sweepAngle
            i++
        }
        if(selectedStartAngle == -1f){
            return
        }
        // draw边框
        val paint = Paint().apply {
            this.isAntiAlias = true
            this.color = Color.parseColor("#FFE636")
            this.style = Paint.Style.STROKE
            this.strokeWidth = 10F
        }
        // Drawn after every fill so the outline of selectedIndex's wedge stays on top.
        canvas.drawArc(arcBounds, selectedStartAngle, sweepAngle, true, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Squares the view to its smaller side, which center, arcBounds and the shader rely on.
        val min = min(measuredHeight, measuredWidth)
        setMeasuredDimension(min, min)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        diameter = width - paddingStart - paddingEnd
        val left = paddingStart
        center = width / 2
        arcBounds.set(
            left.toFloat(),
            paddingTop.toFloat(),
            (left + diameter).toFloat(),
            (paddingTop + diameter).toFloat()
        )
        // Both depend on the new diameter and center, so they are redone on every size change.
        truncateTexts()
        buildShader()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true below claims the DOWN event, which is what makes this view
                // receive the matching UP.
                lastDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                val curTime = System.currentTimeMillis()
                // A press shorter than 500 ms counts as a tap, however far the finger moved.
                if (curTime - lastDownTime < 500) { // click event
                    val xOffset = event!!.x
                    val yOffset = event.y
                    // Centre点作为原点 屏幕坐标系转直角坐标系
                    val rotation =
                        -Math.atan2(
                            (center - yOffset).toDouble(),
                            (xOffset - center).toDouble()
                        ) / Math.PI * 180.0
                    // 逆时针旋转度数
                    val rotationCCW =
                        // 逆时针旋转度数 可能为负的 这里应根据正值求余
                        (rotation + 90.0 + 360.0) % 360.0 - 90.0 + 360.0
                    // With 6 sectors, a tap below the centre gives 90 / 60 = 1, sector 1, drawn
                    // from 60 to 120; a tap above gives -90, which the line before maps to 270, so
                    // 270 / 60 = 4.5 becomes sector 4.
                    val index = (rotationCCW % 360.0 / (360.0 / sectorCount).toFloat()).toInt()
                    onItemClickListener?.onItemClick(index)
                }
            }
            else -> {
                // do nothing
            }
        }
        return true
    }
    fun setStrs(data: List<String>){
        // An empty list is ignored and the previous labels stay.
        if(data.isNotEmpty()) {
            strs.clear()
            strs.addAll(data)
            sectorCount = strs.size
            selectedIndex = -1
            // requestLayout does not call onSizeChanged if the size stays the same, so labels and
            // shader are rebuilt here too using the current center.
            requestLayout()
            buildShader()
            truncateTexts()
            invalidate()
        }
    }

}
