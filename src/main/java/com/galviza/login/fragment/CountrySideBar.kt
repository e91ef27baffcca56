/*
 * A vertical index bar View that draws a list of labels top to bottom and highlights one selected
 * entry with a rounded outline, a larger font and an accent colour. setData fills the shared label
 * list and redraws. onTouchEvent turns the touch Y into an index, stores it in selectedIndex,
 * notifies the listener and invalidates. onDraw then lays out rows from the list and
 * selectedIndex. setItemSelectedIndex moves the highlight without calling the listener, and all dp
 * sizes are converted to pixels once, at construction, through FwApp.instance.
 */
package com.galviza.login.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.framework.base.FwApp
import app.logging.AppLogger

class CountrySideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val TAG = "CountrySideBar"

    /**
     * The label list that onDraw and onTouchEvent index into; only setData replaces its contents.
     */
    private val CHARACTERS: ArrayList<String> =
        ArrayList()

    private val textSize =
        ScreenUtils.dipToPx(FwApp.instance, getTextSizeDp()).toFloat()

    private val selectedTextSize =
        ScreenUtils.dipToPx(FwApp.instance, getTextSizeTouchDp()).toFloat()
    private val itemHeight =
        ScreenUtils.dipToPx(FwApp.instance, getItemHeightDp()).toFloat()
    private val touchHeight =
        ScreenUtils.dipToPx(FwApp.instance, getTouchHeightDp()).toFloat()
    /**
     * Recomputed on every onDraw that has labels, and stays 0 until then.
     */
    private var rowHeight = 0
    private var strokeWidth =
        ScreenUtils.dipToPx(FwApp.instance, 2).toFloat()
    private var cornerRadius =
        ScreenUtils.dipToPx(FwApp.instance, 4).toFloat()
    //当前选中的
    private var selectedIndex = 0
    /**
     * Only the highlight outline uses this; its left edge stays at strokeWidth, while onDraw sets
     * top, bottom and right for the selected row.
     */
    private var rect =
        RectF(strokeWidth, 0f, touchHeight, touchHeight)

    //普通字符颜色
    private val normalColor = Color.parseColor("#666666")

    //选中字符颜色
    private val selectedColor = Color.parseColor("#603AC0")

    /**
     * 字符画笔
     */
    var textPaint: Paint = Paint()

    /**
     * 选中区域画笔
     */
    private var strokePaint: Paint = Paint()

    /**
     * 监听器
     */
    private var listener: ItemSelectedListener? = null

    private fun getTextSizeDp(): Int {
        return 14
    }

    private fun getTextSizeTouchDp(): Int {
        return 18
    }

    fun getItemHeightDp(): Int {
        return 20
    }

    fun getTouchHeightDp(): Int {
        return 28
    }

        override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //可视高度
        val viewHeight: Int = height
        //可视宽度
        val viewWidth: Int = width
        val size = CHARACTERS.size
        if (size > 0) {
            //行高
            val paddingTop = (viewHeight - touchHeight + itemHeight).toInt()
            // Integer division gives each label an equal share of the height, less the extra room
            // the enlarged selected row takes: at density 1, a 200 px view with 10 labels gives
            // (200 - 28 + 20) / 10 = 19.
            rowHeight = paddingTop / size
            //绘制 字母- 选中框
            val count = CHARACTERS.size
            for (i in 0 until count) {
                //绘制选中框
                if (strokePaint != null) {
                    val paint = strokePaint
                    if (i == selectedIndex) {
                        paint.color = selectedColor
                        //设置空画笔
                        paint.style = Paint.Style.STROKE
                        //设置画笔线框size
                        paint.strokeWidth = strokeWidth
                        // The outline runs from just below the row's top to touchHeight below it,
                        // so it is taller than a plain row.
                        rect.top = (rowHeight * i + 4 * strokeWidth).toFloat() //i表示位置编号
                        rect.bottom = (rowHeight * i + touchHeight).toFloat()
                        rect.right = (viewWidth - strokeWidth)
                        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
                        paint.style = Paint.Style.STROKE
                        paint.strokeWidth = strokeWidth
                        canvas.drawRoundRect(
                            rect,
                            cornerRadius,
                            cornerRadius,
                            paint
                        )
                    }
                }
                //绘制 字母- 选中笔
                if (textPaint != null) {
                    val paint = textPaint
                    //选中颜色改变
                    paint.color = if (i == selectedIndex) selectedColor else normalColor
                    paint.isAntiAlias = true
                    paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    //字符大小选择
                    paint!!.textSize = if (i == selectedIndex) selectedTextSize else textSize
                    val x = viewWidth / 2 - paint.measureText(CHARACTERS[i]) / 2
                    //选中项及其后的字符向下偏移
                    val charHeightOffset =
                        if (i < selectedIndex) 0f else if (i == selectedIndex) (touchHeight - rowHeight) / 2.toFloat() else (touchHeight - rowHeight).toFloat()
                    //绘制文字
                    canvas.drawText(
                        CHARACTERS[i],
                        x,
                        (rowHeight * i + charHeightOffset.toInt() + rowHeight).toFloat(),
                        paint
                    )
                    //重置画笔参数
                    paint.reset()
                }
            }
        }
    }



    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> try {
                //根据事件的Y轴坐标获取按的是哪一个位置
                val position = (event.y / height * CHARACTERS.size).toInt()
                    .coerceIn(0, maxOf(CHARACTERS.size - 1, 0))
                selectedIndex = position

                if (listener != null) {
                    // Fires on every DOWN and MOVE, so dragging within one label reports it
                    // repeatedly.
                    listener!!.onItemSelected(CHARACTERS[position])
                }
                //状态改变绘制，调用ondraw方法
                invalidate()
            } catch (e: Exception) {
                AppLogger.errorWithTrace(TAG, e)
            }
            else -> {
                invalidate()
                // UP, CANCEL and other actions fall back to the default View handling, while DOWN
                // and MOVE return true so the view keeps receiving the gesture.
                return super.onTouchEvent(event)
            }
        }
        return true
    }

    /**
     * 设置字符数据
     *
     * @param data 字符数据
     */
    fun setData(data: List<String>) {
        Log.i(TAG, "setData: ${data.size}")
        // selectedIndex is kept, so if it is past the new size no row is drawn as selected.
        CHARACTERS.clear()
        CHARACTERS.addAll(data)
        invalidate()
    }

    fun setItemSelectedIndex(index: String?) {
        val selectedIndex: Int = try {
            // indexOf compares with equals; a null or absent label yields -1 and leaves the
            // current selection as it is.
            CHARACTERS.indexOf(index)
        } catch (e: Exception) {
            0
        }
        if (selectedIndex != -1) {
            this.selectedIndex = selectedIndex
            invalidate()
        }
    }

    //设置监听器
    fun setItemSelectedListener(listener: ItemSelectedListener?) {
        this.listener = listener
    }

    //监听器
    interface ItemSelectedListener {
        fun onItemSelected(itemTag: String)
    }
}
