/*
 * Makes a small square overlay that follows the finger and, on release, animates to an edge of the
 * screen or of a content container. onTouch keeps the press position and a drag flag across
 * ACTION_DOWN, ACTION_MOVE and ACTION_UP. Each move shifts the view by the finger's offset, and
 * the release goes to adsorbVertically or adsorbHorizontally according to adsorbType. Those pick
 * the edge from the screen half where the press began and how far the finger travelled, measured
 * against a fraction of the screen size. Subclasses supply the child view, the container id, the
 * snap type and whether touches are consumed.
 */
package com.galviza.audiolive.common.widget.floatView

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import com.galviza.audiolive.common.utils.ScreenUtils

import kotlin.math.abs


abstract class BaseFloatView : FrameLayout, View.OnTouchListener {
    //浮动窗口view宽度
    private val mViewWidth: Int =
        (resources.displayMetrics.density * 32).toInt()

    //浮动窗口view高度
    private val mViewHeight: Int =
            (resources.displayMetrics.density * 32).toInt()

    //浮动窗口view距离顶部的距离（一般设置状态栏的高度）
    private val mViewTopMargin: Int =
        (resources.displayMetrics.density * 0).toInt()

    //拖动距离屏幕一半距离时，view会吸附在屏幕边界
    private var mAdsorbWidthAndHeightScale: Double = (0.5f).toDouble()

    // 滚动事件触发开始位置
    private var mTouchDownX = 0f
    private var mTouchDownY = 0f
    /**
     * Raw screen coordinates of the press, truncated to Int. The adsorb methods compare them with
     * the screen halves and with the release position.
     */
    private var mDownRawY = 0

    private var mDownRawX = 0

    // 判断是否拖动中
    private var isMove = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val lp = LayoutParams(mViewWidth, mViewHeight)
        lp.topMargin = mViewTopMargin
        // These place the view at the bottom-left of a FrameLayout parent, 30 dp above its bottom.
        lp.gravity = Gravity.LEFT or Gravity.BOTTOM
        lp.bottomMargin = ScreenUtils.dipToPx(context, 30)
        layoutParams = lp
        // childView is read here, during the base constructor and before any subclass property
        // initializer runs. An override must therefore produce its view without relying on
        // subclass fields that are not yet set.
        addView(childView)
        setOnTouchListener(this)
    }

    abstract val childView: View

    // 根据场景返回 父布局id
    abstract val contentId: Int

    // 根据场景返回 吸附类型 1001 竖向贴边， 1002 横向贴边
    abstract val adsorbType: Int
    /**
     * onTouch returns this value for every event. When it is false the touch is not consumed and
     * falls through to the view's own onTouchEvent.
     */
    abstract fun getIsCanDrag(): Boolean

    var mOnFloatClickListener: OnFloatClickListener? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // 屏幕的触摸位置坐标（相对 FloatingView）
        val x = event.x
        val y = event.y
        when (event.action) {
            //按下
            MotionEvent.ACTION_DOWN -> {
                mTouchDownX = event.x
                mTouchDownY = event.y
                mDownRawY = event.rawY.toInt()
                mDownRawX = event.rawX.toInt()
            }
            //移动
            MotionEvent.ACTION_MOVE -> {
                // 判断是否移动了一段距离，有利于判断焦点是否应该给子孩子 还是 自己可以去拖动
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                if (!isMove) { // 代表当前未拖动
                    if (abs(y - mTouchDownY) > touchSlop
                        || abs(x - mTouchDownX) > touchSlop
                    ) { //达到了认为拖动了的条件
                        isMove = true
                    }
                }
                //计算 距离
                val translationY = (y - mTouchDownY).toInt()
                // x and y are relative to this view, which moves with the finger, so each event
                // gives only the new movement. For example, a press at x 10 followed by a finger
                // moving 5 px right reads x 15, giving an offset of 5. After the shift, the same
                // finger position reads 10 again.
                val translationX = (x - mTouchDownX).toInt()
                //移动view
                offsetTopAndBottom(translationY)
                offsetLeftAndRight(translationX)
            }
            //抬起
            MotionEvent.ACTION_UP -> {
                //释放触摸
                if (isMove) {
                    // 1001 applies the vertical rule and 1002 the horizontal one. Any other value
                    // leaves the view where it was dropped.
                    if (adsorbType == 1001) { //竖向贴边
                        adsorbVertically(event)
                    } else if (adsorbType == 1002) { //横向贴边
                        adsorbHorizontally(event)
                    }
                } else { //视为点击
                    if (adsorbType == 1001) { //竖向贴边
                        adsorbVertically(event)
                    } else if (adsorbType == 1002) { //横向贴边
                        adsorbHorizontally(event)
                    }

                    if (mOnFloatClickListener != null) {
                        mOnFloatClickListener!!.onClick(v)
                    }
                }
                // Cleared on every release so that the next press starts as a possible click.
                isMove = false
            }
            else -> {
            }
        }
        return getIsCanDrag()
    }

    /*
         * 设置点击事件回调
         */
    fun setOnFloatClickListener(listener: OnFloatClickListener) {
        mOnFloatClickListener = listener
    }

    /**
     * 设置吸附判定距离占屏幕宽高的比例
     */
    fun setDragDistance(dragDistance: Double) {
        // For example, 0.3 on a 1080 px wide screen makes the horizontal threshold 324 px.
        mAdsorbWidthAndHeightScale = dragDistance
    }

    //监听FloatView被点击
    interface OnFloatClickListener {
        fun onClick(view: View)
    }

    /**
     * 获取竖向贴边距离
     *
     * @return 竖向贴边距离
     */
    private fun getAdsorbHeight(): Double {
        return getScreenHeight() * mAdsorbWidthAndHeightScale
    }

    /**
     * 获取横向贴边距离
     *
     * @return 横向贴边距离
     */
    private fun getAdsorbWidth(): Double {
        return getScreenWidth() * mAdsorbWidthAndHeightScale
    }

    private fun getContentBottom():Int{
        val activity = context as? Activity
        // Returns 0 when the context is not an Activity or no view with contentId exists. The
        // value is relative to that view's parent.
        return activity?.window?.decorView?.findViewById<FrameLayout>(contentId)?.bottom ?: 0
    }

    private fun getContentTop():Int{
        val activity = context as? Activity
        return activity?.window?.decorView?.findViewById<FrameLayout>(contentId)?.top?:0
    }


    /**
     * 屏幕高度
     *
     * @return 屏幕高度
     */
    private fun getScreenHeight(): Int {
        val dm = DisplayMetrics()
        val activity = context as? Activity
        // If the context is not an Activity the metrics stay zero, so this returns 0 and every
        // threshold built on it becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        return dm.heightPixels
    }

    /**
     * 屏幕宽度
     *
     * @return 屏幕宽度
     */
    private fun getScreenWidth(): Int {
        val dm = DisplayMetrics()
        val activity = context as? Activity
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        return dm.widthPixels
    }

    /**
     * 横向贴边
     */
    private fun adsorbHorizontally(event: MotionEvent) {
        // Screen 1080 px wide, threshold 540, view 96 px, press at rawX 200 (left half). A release
        // at 500 gives 48 + 300 = 348 < 540, so the view goes to x 0. A release at 800 gives 648,
        // so it goes to x 984. The distance is absolute, so travel direction does not matter.
        if (mDownRawX < getScreenWidth() / 2) {
            if ((mViewWidth / 2).toFloat() + abs(event.rawX - mDownRawX) < getAdsorbWidth()) {
                //移动到左边
                animate().setInterpolator(DecelerateInterpolator()).setDuration(300)
                    .x(0f).start()
            } else {
                //移动到右边
                animate().setInterpolator(DecelerateInterpolator())
                    .setDuration(300).x((getScreenWidth() - mViewWidth).toFloat()).start()
            }
        } else {
            if ((mViewWidth / 2).toFloat() + abs(event.rawX - mDownRawX) < getAdsorbWidth()) {
                //移动到右边
                animate().setInterpolator(DecelerateInterpolator())
                    .setDuration(300).x((getScreenWidth() - mViewWidth).toFloat()).start()
            } else {
                //移动到左边
                animate().setInterpolator(DecelerateInterpolator()).setDuration(300)
                    .x(0f).start()
            }
        }
        Log.e("######","event.rawY=${event.rawY} getContentTop=${getContentTop()} getContentBottom=${getContentBottom()} mViewHeight=${mViewHeight} getScreenHeight=${getScreenHeight()}" )
        // The vertical position changes only when the release is at or above the container top, or
        // within one view height of its bottom. In those cases the view is pinned to the top (y 0)
        // or to the container height minus the view height.
        if (event.rawY <= getContentTop()) {
            animate().setInterpolator(DecelerateInterpolator()).setDuration(300)
                .y(0f).start()
        } else if (event.rawY >= getContentBottom() - mViewHeight) {
            animate().setInterpolator(DecelerateInterpolator()).setDuration(300)
                .y((getContentBottom() - getContentTop() - mViewHeight).toFloat()).start()
        }
    }

    /**
     * 竖向贴边
     */
    private fun adsorbVertically(event: MotionEvent) {
        // The same rule as the horizontal case, using heights. Short travel returns the view to
        // the half where the press began; travel reaching the threshold sends it to the other end.
        // The bottom target is the container height minus the view height.
        if (mDownRawY < getScreenHeight() / 2) {
            if ((mViewHeight / 2).toFloat() + abs(event.rawY - mDownRawY) < getAdsorbHeight()) {
                //移动到顶部
                animate().setInterpolator(DecelerateInterpolator()).setDuration(300)
                    .y(0f + mViewTopMargin).start()
            } else {
                //移动到底部
                animate().setInterpolator(DecelerateInterpolator())
                    .setDuration(300).y((getContentBottom() - getContentTop() - mViewHeight).toFloat()).start()
            }
        } else {
            if ((mViewHeight / 2).toFloat() + abs(event.rawY - mDownRawY) < getAdsorbHeight()) {
                //移动到底部
                animate().setInterpolator(DecelerateInterpolator())
                    .setDuration(300).y((getContentBottom() - getContentTop() - mViewHeight).toFloat()).start()
            } else {
                //移动到顶部
                animate().setInterpolator(DecelerateInterpolator()).setDuration(300)
                    .y(0f + mViewTopMargin).start()
            }
        }
        // The horizontal position changes only if the release is within one view width of either
        // screen side. The view is then pinned to that side.
        if (event.rawX < mViewWidth) {
            animate().setInterpolator(DecelerateInterpolator()).setDuration(300)
                .x(0f).start()
        } else if (event.rawX > getScreenWidth() - mViewWidth) {
            animate().setInterpolator(DecelerateInterpolator()).setDuration(300)
                .x((getScreenWidth() - mViewWidth).toFloat()).start()
        }
    }

}
