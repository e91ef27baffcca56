/*
 * Draws a circular recording timer: a white filled disc ringed by a stroke whose colored part
 * grows clockwise from the top as a fraction from 0 to 1. The init block reads the ring width and
 * colors from XML attributes and builds the paints. onSizeChanged then derives the center, radius
 * and arc bounds, and onDraw paints them. startAnim drives the fraction over 30 seconds, redrawing
 * on each frame, and stopAnim cancels it.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.tencent.qcloud.tuikit.tuichat.R

class RecordingCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Set by startAnim and cleared by stopAnim; a new startAnim cancels and detaches any previous
     * animator first.
     */
    private var mAnimator: ValueAnimator? = null

    private var mCirclePaint: Paint? = null
    private var mBgCirclePaint: Paint? = null

    private var mRectF: RectF? = RectF()
    private var mRadius = 0f

    private var mCenterPoint: Point? = Point()

    private var mCircleWidth: Float = 0f
    private var mCircleColor = 0
    private var mBgCircleColor = 0

    /**
     * Progress fraction in 0..1 written by the animator; 0.5 gives a 180-degree colored sweep.
     */
    private var mPercent = 0f

    private fun drawCircle(canvas: Canvas) {
        canvas.drawCircle(
            mCenterPoint!!.x.toFloat(), mCenterPoint!!.y.toFloat(), mRadius, mBgCirclePaint!!
        )
        // 对图布进行旋转，从270度开始
        canvas.save()
        // Arc angle 0 points to 3 o'clock, so rotating by 270 moves it to 12 o'clock and progress
        // starts at the top; the restore below keeps this rotation from affecting later drawing.
        canvas.rotate(270f, mCenterPoint!!.x.toFloat(), mCenterPoint!!.y.toFloat())
        val startAngle = 360f
        val sweepAngle = 360 * mPercent
        //画底层
        mCirclePaint?.color = mBgCircleColor
        // The background-colored remainder starts where the progress ends and covers the other 360
        // minus sweep degrees, e.g. percent 0.25 draws from 90 to 360.
        canvas.drawArc(mRectF!!, sweepAngle, startAngle - sweepAngle, false, mCirclePaint!!)
        //画载入圈
        mCirclePaint!!.color = mCircleColor
        canvas.drawArc(mRectF!!, 0f, sweepAngle, false, mCirclePaint!!)
        canvas.restore()
    }

    private fun initPaint() {
        //画笔1
        mCirclePaint = Paint().apply {
            isAntiAlias = true
        }
        // The width comes from the circleWidth attribute, so initPaint must run after init has
        // read it.
        mCirclePaint?.strokeWidth = mCircleWidth
        mCirclePaint?.style = Paint.Style.STROKE
        mCirclePaint?.strokeCap = Paint.Cap.ROUND
        //画笔2
        mBgCirclePaint = Paint().apply {
            isAntiAlias = true
        }
        mBgCirclePaint?.color = Color.WHITE
        mBgCirclePaint?.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCircle(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh) // 取最短的值作为参考
        // Side of the largest square left after padding and twice the ring width (truncated to
        // whole pixels), e.g. a 100x120 view with no padding and width 4 gives min 92 and radius
        // 46.
        val min = Math.min(
            measuredWidth - paddingLeft - paddingRight - mCircleWidth.toInt() * 2,
            measuredHeight - paddingTop - paddingBottom - mCircleWidth.toInt() * 2
        )
        mCenterPoint?.x = measuredWidth / 2
        mCenterPoint?.y = measuredHeight / 2
        mRadius = min / 2f
        // The arc bounds sit half a stroke outside the disc radius, so a 4 px stroke centered at
        // 48 px covers 46..50, reaching the edge of a 100 px view without overlapping the white
        // disc.
        mRectF?.left = mCenterPoint!!.x - mRadius - mCircleWidth / 2 // 左上角x
        mRectF?.top = mCenterPoint!!.y - mRadius - mCircleWidth / 2 // 左上角y
        mRectF?.right = mCenterPoint!!.x + mRadius + mCircleWidth / 2 // 右下角x
        mRectF?.bottom = mCenterPoint!!.y + mRadius + mCircleWidth / 2 // 右下角y
    }

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.RecordingCircleView)
        mCircleWidth =
            array.getDimension(R.styleable.RecordingCircleView_circleWidth, 1f)
        mCircleColor =
            array.getColor(R.styleable.RecordingCircleView_circleColor, Color.BLACK)
        mBgCircleColor =
            array.getColor(R.styleable.RecordingCircleView_bgCircleColor, Color.WHITE)
        // Kotlin runs this init block after the field initializers above, so the zero defaults are
        // already overwritten when initPaint reads them.
        initPaint()
        array.recycle()
    }

    fun startAnim() {
        // restart for Animator
        mAnimator?.run {
            cancel()
            removeAllUpdateListeners()
        }

        // Linear from 0 to 1 over 30000 ms, so after 15 s mPercent is 0.5; every update triggers a
        // redraw.
        mAnimator = ValueAnimator.ofFloat(0f, 1.0f).apply {
            duration = 30000
            addUpdateListener { anim ->
                mPercent = anim.animatedValue as Float
                invalidate()
            }
            interpolator = LinearInterpolator()
            start()
        }


    }

    fun stopAnim() {
        // Listeners are removed, so no further frame changes mPercent and the ring keeps its last
        // drawn progress.
        mAnimator?.cancel()
        mAnimator?.removeAllUpdateListeners()
        mAnimator = null
    }

}
