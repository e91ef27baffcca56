/*
 * Draws a square lottery wheel: a rotating ConstraintLayout holds one view per data item laid out
 * on a circle. A fixed centre image sits on top, and clicking it reports onWheelStarted to the
 * listener. initWheelItems rebuilds the items once a radius is known, after setData or a size
 * change. Spinning is a chain of RotateAnimations on the rotating layout, driven by status. When a
 * listened animation ends, status decides whether to start the linear phase, repeat it, run the
 * stop animation or report onWheelFinished. Callers move the chain along by setting status, for
 * example to Stopping.
 */
package com.galviza.audiolive.common.widget.lottery.wheel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.R

import kotlin.math.min

import app.clicks2.WheelListener
import app.clicks2.WheelSpinState

class LotteryWheelView : ConstraintLayout, Animation.AnimationListener {
    companion object {
        const val TAG = "LotteryWheelView"
    }

    /**
     * Id of a 50 by 50 anchor view centred in wheelParentContainer. Every sector item is placed on
     * a circle around this anchor.
     */
    private val parentViewId = View.generateViewId()
    /**
     * The part that turns: it holds the anchor and the items, and every rotation animation runs on
     * it. The centre image is a sibling added after it, so that image is drawn above the items and
     * does not rotate.
     */
    lateinit var wheelParentContainer: ConstraintLayout
    private lateinit var mCenterImageView: AppCompatImageView

    /**
     * wheel radius, half of the minimum of measuredWidth and measuredHeight
     */
    var radius : Int = 0

    /**
     * this wheel records the number of sectors
     */
    private var sectorNumber = 0
        private set

    /**
     * Eight sectors give 45 degrees each. Zero or a negative count falls back to 360 degrees, so
     * every item gets the same angle.
     */
    fun setSectorNumber(value: Int) {
        sectorNumber = value
        sectorAngle = if (sectorNumber > 0) {
            360f / sectorNumber
        } else {
            360f
        }
    }


    /**
     * every sector angle is 360 / sectorNumber
     */
    var sectorAngle: Float = 0f

    /**
     * last middle sector index ,maybe useless
     */
    var lastSectorIndex = 0

    /**
     * the center image drawable resource Id
     */
    var centerImageResId = 0

    /**
     * the center image width height,in pixel
     */
    var centerImageSize = 0


    /**
     * the border width,in pixel
     */
    var wheelBorderWidth = 0

    /**
     * number of wheel items ,also sectorNumber
     */
    var itemCount = 0


    /**
     * wheel indicator width ,in pixel
     */
    var indicatorWidth = 0

    /**
     * wheel indicator height,in pixel
     */
    var indicatorHeight = 0

    /**
     *  wheel indicator's top offset from top to center
     */
    var indicatorOffset = 0f

    /**
     * rotation angle of the stop animation
     */
    var stopAngle: Float = 0F

    /**
     * wheel color
     */
    @ColorInt
    var wheelColor = 0xFFFFFFFF.toInt()

    /**
     * A copy of the last data passed to setData. For each pair, first becomes the item's label
     * text and second its price text.
     */
    private val itemList = arrayListOf<Pair<String, String>>()

    private var wheelListener: WheelListener? = null

    fun setWheelListener(listener: WheelListener?) {
        wheelListener = listener
    }

    /**
     * lottery wheel Status
     */
    var status = LotteryWheelStatus.Ready


    /**
     * A single instance, created on first use, that every animation built by createRotateAnimation
     * shares.
     */
    private val interpolatorLazy = lazy { WheelSpinState() }

    private val interpolator
        get() = interpolatorLazy.value

    /**
     * 创建每一个阶段的旋转动画
     */
    fun createRotateAnimation(
        rotateAngle: Float,
        durationMills: Long,
        status: LotteryWheelStatus
    ): RotateAnimation {
        // The shared interpolator receives the status before each new animation is built.
        interpolator.setStatus(status)
        // Rotation runs from 0 to rotateAngle around the container's centre. A new animation
        // starts from 0 rather than from where the previous one ended, so angles do not
        // accumulate.
        return RotateAnimation(0f, rotateAngle,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = this@LotteryWheelView.interpolator
            duration = durationMills
            repeatCount = 0
            fillBefore = true
            // fillAfter keeps the final angle visible after the animation ends, until the next
            // animation replaces it.
            fillAfter = true
            // Only RESET animations have no listener, so their end never reaches onAnimationEnd.
            setAnimationListener(if (status == LotteryWheelStatus.RESET) null else this@LotteryWheelView)
        }
    }

    /**
     * 快速旋转转动角度
     */
    var wheelLinearAngle = 360f + 360f + 360f

    /**
     * 快速旋转持续时长
     */
    var wheelLinearDurationMills = 2000L

    /**
     * stop animation duration time
     */
    var stopDurationMills = 2000L

    /**
     * 初始化设置默认值
     */
    private fun setDefaultData() {
        // The angle comes from itemCount, not from the list size. itemCount must therefore equal
        // the number of items before the layout runs. This also replaces any sectorNumber read
        // from XML.
        setSectorNumber(itemCount)
        lastSectorIndex = 0
    }


    /*
        中心点图片
     */
    fun setCenterImage(@DrawableRes rid: Int) {
        try {
            mCenterImageView.setImageResource(rid)
        } catch (e: Throwable) {
            // 设置失败时忽略
        }
    }

    /**
     * 抽奖数据
     */
    fun setData(itemList: List<Pair<String, String>>) {
        // Clearing and then copying means that later changes to the caller's list do not affect
        // the wheel.
        this.itemList.clear()
        this.itemList.addAll(itemList)

        // Posted to run after the current message. It lays items out only if a radius is already
        // known; otherwise the post from onSizeChanged does it.
        wheelParentContainer.post {
            initWheelItems()
        }
    }

    /**
     * 按当前数据在转盘上排布各扇区视图
     */
    private fun initWheelItems() {
        // radius stays 0 until measuring, so a call made before measuring does nothing.
        if (radius > 0) {
            // The current linear spin and stop settings are left as they are.
            setDefaultData()
            // Removes the previous items first, so repeated calls from setData and onSizeChanged
            // do not stack duplicates.
            itemViews.forEach { wheelParentContainer.removeView(it) }
            itemViews.clear()
            var index = 0f
            itemList.forEach { data ->
                val item = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    val lp =
                        ConstraintLayout.LayoutParams(
                            radius,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                        ).apply {
                            // Each item is centred on the anchor, then moved out by radius at
                            // circleAngle, measured clockwise from the top. With 6 items the
                            // angles are 0, 60, 120, 180, 240 and 300.
                            startToStart = parentViewId
                            endToEnd = parentViewId
                            topToTop = parentViewId
                            bottomToBottom = parentViewId
                            circleRadius = radius
                            circleAngle = index
                        }
                    index += sectorAngle
                    layoutParams = lp
                }

                val itemImage = AppCompatImageView(context).apply {
                    val plp = LinearLayout.LayoutParams(indicatorWidth, indicatorHeight)
                    layoutParams = plp
                    setImageResource(com.galviza.audiolive.common.R.drawable.arrow)
                    rotation = 180f
                }

                val itemText = AppCompatTextView(context).apply {
                    text = data.first
                    layoutParams =
                        ViewGroup.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    gravity = Gravity.CENTER_HORIZONTAL
                    // Applied in a later message, after the view is attached. With 60-degree
                    // sectors the text is turned 210 degrees.
                    post {
                        rotation = (180f + sectorAngle / 2)
                    }
                }
                val priceText = AppCompatTextView(context).apply {
                    text = data.second
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    gravity = Gravity.CENTER_HORIZONTAL
                    post {
                        rotation = (180f + sectorAngle / 2)
                    }
                }
                item.addView(itemImage)
                item.addView(itemText)
                item.addView(priceText)
                itemViews.add(item)
                wheelParentContainer.addView(item)
            }
        }
    }


    private val itemViews = arrayListOf<LinearLayout>()


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0) {
        mCenterImageView = AppCompatImageView(context)
        wheelParentContainer = ConstraintLayout(context)

        val parentView = View(context).apply {
            id = parentViewId
        }
        // The anchor sits at the container's centre, which is the pivot the item circle is built
        // around.
        wheelParentContainer.addView(parentView,
            LayoutParams(50, 50).apply {
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            })
        context.obtainStyledAttributes(attrs, R.styleable.lotteryWheelView).apply {
            try {
                // setSectorNumber then derives sectorAngle from this value. initWheelItems
                // replaces both with values based on itemCount.
                sectorNumber = getInt(R.styleable.lotteryWheelView_sectorNumber, 0)
                setSectorNumber(sectorNumber)
                centerImageResId = getResourceId(R.styleable.lotteryWheelView_centerImage, 0)
                centerImageSize = getDimension(R.styleable.lotteryWheelView_centerImageSize, 0f).toInt()
                wheelBorderWidth = getDimension(R.styleable.lotteryWheelView_wheelBorderWidth, 0f).toInt()
                // 读取后未使用
                getInteger(R.styleable.lotteryWheelView_wheelAccelerateLinearDurationMills, 2000)
                indicatorWidth = getDimension(R.styleable.lotteryWheelView_indicatorWidth, 0f).toInt()
                indicatorHeight = getDimension(R.styleable.lotteryWheelView_indicatorHeight, 0f).toInt()
                indicatorOffset = getDimension(R.styleable.lotteryWheelView_indicatorToTop, indicatorOffset)
                wheelColor = getColor(R.styleable.lotteryWheelView_wheelColor, wheelColor)
                val backGroundId = getResourceId(R.styleable.lotteryWheelView_wheelBackground, 0)
                if (backGroundId != 0) {
                    wheelParentContainer.setBackgroundResource(backGroundId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // In finally, so the attributes are released even when reading one of them throws.
                recycle()
            }
        }

        val centerImageLayoutParams =
            LayoutParams(centerImageSize, centerImageSize).apply {
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            }
        mCenterImageView.apply {
            setLayoutParams(centerImageLayoutParams)
            id = View.generateViewId()
        }

        // The container fills the wheel. The centre image is added afterwards, so it is drawn
        // above the container.
        addView(wheelParentContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        addView(mCenterImageView, centerImageLayoutParams)

        if (centerImageResId != 0) {
            mCenterImageView.setImageResource(centerImageResId)
        } else {
            mCenterImageView.setImageDrawable(null)
        }

        mCenterImageView.setOnClickListener {
            wheelListener?.onWheelStarted()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The view is forced square on its smaller side. For example, 400 by 300 becomes 300 by
        // 300 with a radius of 150.
        val length = min(measuredWidth, measuredHeight)
        radius = length / 2
        Log.d(TAG, "onMeasure measuredWidth=$measuredWidth measuredHeight=$measuredHeight mRadius=$radius")
        setMeasuredDimension(length, length)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        radius = min(w, h) / 2
        Log.d(TAG, "onSizeChanged mRadius=$radius")
        // A size change recomputes the radius and rebuilds the items, so their circle follows the
        // new size.
        wheelParentContainer.post {
            initWheelItems()
        }
    }


    override fun onAnimationStart(animation: Animation?) {
        Log.d(TAG, "wheelParentContainer animation onAnimationStart status=${status.name}")
    }

    override fun onAnimationEnd(animation: Animation?) {
        Log.d(TAG, "wheelParentContainer animation onAnimationEnd status=${status.name}")
        // status is set here and by callers that request a stop (Stopping/RESET). The Ready branch does nothing.
        when (status) {
            LotteryWheelStatus.Ready -> {
            }

            LotteryWheelStatus.RunningFast -> {
                // The end of the fast phase starts the linear phase. Its animation has a listener,
                // so its own end comes back here with status RunningLinear.
                val rotateAnimation = createRotateAnimation(wheelLinearAngle, wheelLinearDurationMills, LotteryWheelStatus.RunningLinear)
                wheelParentContainer.startAnimation(rotateAnimation)
                status = LotteryWheelStatus.RunningLinear
            }

            LotteryWheelStatus.RunningLinear -> {
                // 匀速阶段重复播放同一动画
                if (animation != null) {
                    // The same animation restarts each time it ends, so the wheel keeps turning
                    // until a caller changes status. The ending of the current turn then picks the
                    // next branch.
                    wheelParentContainer.startAnimation(animation)
                }
            }

            LotteryWheelStatus.Stopping -> {
                // The stop animation runs with the Stopping interpolator state. status then
                // becomes Finish, so the end of this animation calls onWheelFinished.
                val stopAnimation = createRotateAnimation(stopAngle, stopDurationMills, status)
                wheelParentContainer.startAnimation(stopAnimation)
                status = LotteryWheelStatus.Finish
            }

            LotteryWheelStatus.RESET -> {
                // This animation has no listener. onWheelFinished comes only when a later listened
                // animation ends while status is Finish.
                val stopAnimation = createRotateAnimation(stopAngle, stopDurationMills, status)
                wheelParentContainer.startAnimation(stopAnimation)
                status = LotteryWheelStatus.Finish
            }

            LotteryWheelStatus.Finish -> {
                // Reached when the Stopping branch's listened animation ends, or when any later
                // listened animation ends while status is still Finish.
                wheelListener?.onWheelFinished()
            }

            else -> {}
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        Log.d(TAG, "wheelParentContainer animation onAnimationRepeat status=${status.name}")
    }


}
