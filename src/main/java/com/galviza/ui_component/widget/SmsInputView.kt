/*
 * A view for typing a fixed-length numeric code, drawn as a row of digitCount boxes with one digit
 * centred in each. It has no EditText. onCreateInputConnection asks the keyboard for digits with a
 * Done action. Typed digits and backspace reach onKeyUp or the wrapped connection, which edit
 * currentNumber and call invalidate. onMeasure sets boxWidth and boxHeight from the layout
 * constraints, and onDraw uses them to place boxes and text. InputListener hears of count changes,
 * a full code and Done.
 */
package com.galviza.ui_component.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.theme.ThemeAttrs
import app.util2.dpToPx

class SmsInputView constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    var textSize = 0
    var boxWidth = 0
    var boxHeight = 0
    var textColor = 0
    var strokeColor = 0

    private var inputListener: InputListener? = null

    /**
     * Computed on the first draw and reused afterwards; 0 means not yet computed.
     */
    private var baselineY = 0f
    /** The digits typed so far; callers read it and clear it (also as codeBuilder) to start over. */
    var currentNumber = StringBuilder()

    val codeBuilder: StringBuilder
        get() = currentNumber
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Kept only when no attributes are given; otherwise attribute 2 sets it, defaulting to 4.
     */
    private var digitCount = 6

    /**
     * boxDrawable方式画边框
     */
    private var  boxDrawable = GradientDrawable()
    private var fillColor = 0
    private var cornerRadius = 0f
    private var strokeWidth = 0f


    init {
        // 原始的方式
        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val textRect = RectF()

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, ThemeAttrs.attrsKnob)
            digitCount = a.getInteger(2, 4)
            textColor = a.getColor(5, ContextCompat.getColor(context, android.R.color.primary_text_dark))
            strokeColor = a.getColor(0, ContextCompat.getColor(context, android.R.color.primary_text_dark))
            fillColor = a.getColor(1, ContextCompat.getColor(context, android.R.color.primary_text_dark))
            cornerRadius = a.getDimension(4, 0f)
            strokeWidth = a.getDimension(3, 0f)
            a.recycle()
        }
        //边长为50dp
        boxWidth = 50.dpToPx()
        boxHeight = 50.dpToPx()
        textSize = 30.dpToPx()
        //-------------------------------------------------原始的方式---------------------------
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = 1.dpToPx().toFloat()

        // 设置画字的画笔
        textPaint.textSize = textSize.toFloat()
        textPaint.color = textColor
        // Centre alignment makes drawText's x the middle of the digit, so onDraw passes each box's
        // centre.
        textPaint.textAlign = Paint.Align.CENTER
        // 启用触屏模式
        isFocusableInTouchMode = true
    }

    // View的宽度
    private val defaultWidth: Int
        get() {
            return digitCount * boxWidth
        }


    protected override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 请求焦点并且显示输入法
        requestFocus()
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is needed for key events to reach onKeyUp.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // 设置键盘类型
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        // 设置回车逻辑
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        val inputConnection: InputConnection = BaseInputConnection(this, false)
        return object : InputConnectionWrapper(inputConnection, true) {
            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                // A keyboard backspace removes beforeLength digits, floored at empty: "123" with 2
                // leaves "1", and with 5 leaves nothing.
                if (beforeLength > 0 && afterLength == 0) {
                    // 会将已输入的长度删除相同的beforeLength长度
                    currentNumber.setLength(Math.max(currentNumber.length - beforeLength, 0))
                    invalidate()
                    return true
                }
                return super.deleteSurroundingText(beforeLength, afterLength)
            }

            override fun performEditorAction(actionCode: Int): Boolean {
                if (actionCode == EditorInfo.IME_ACTION_DONE) {
                    // 回车事件
                    if (inputListener != null) {
                        inputListener!!.onActionDone()
                    }
                }
                return super.performEditorAction(actionCode)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until digitCount) {
            //-------------------------------------------------boxDrawable的方式-------------
            boxDrawable.shape = GradientDrawable.RECTANGLE
            // Eight values: an x and a y radius for each of the four corners.
            boxDrawable.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)

            if (strokeWidth>0){
                // With a stroke, each box is inset half a stroke per side so neighbours do not
                // overlap; boxWidth 150 and strokeWidth 4 put box 1 at 152 to 298.
                val left = i * boxWidth + strokeWidth/2
                val right = i * boxWidth + boxWidth - strokeWidth/2
                boxDrawable.setBounds(left.toInt(), 0, right.toInt(), boxHeight)
            }else{
                val left = i * boxWidth.toFloat()
                val right = i * boxWidth.toFloat() + boxWidth
                // Without a stroke, each box keeps the middle 80% of its slot; for boxWidth 150,
                // box 1 spans 165 to 285.
                boxDrawable.setBounds(((right - left) * 0.1f + left).toInt(), 0, ((right - left) * 0.9f + left).toInt(), boxHeight)
            }

            // Boxes after the next one to fill get strokeColor; the others get a stroke in
            // fillColor. With 2 digits typed, boxes 0 to 2 use fillColor and box 3 onwards uses
            // strokeColor.
            if (i > currentNumber.length) {
                boxDrawable.setStroke(1.dpToPx(), strokeColor)
                boxDrawable.setColor(fillColor)
            } else {
                boxDrawable.setStroke(1.dpToPx(), fillColor)
                boxDrawable.setColor(fillColor)
            }
            boxDrawable.draw(canvas)
        }

        // bottom - top 为数字的高度
        val metrics = textPaint.fontMetrics
        val height = metrics.bottom - metrics.top
        if (baselineY == 0f) {
            // Centres the text vertically: view height 150, top -70 and bottom 20 give a text
            // height of 90 and a baseline of 150 - 30 - 20 = 100.
            baselineY = (getHeight() - (getHeight() - height) / 2 - metrics.bottom).toFloat()
        }
        val baseline = baselineY.toInt()
        if (!TextUtils.isEmpty(currentNumber)) {
            // setCurrentNumber can store more digits than there are boxes, so the extra ones are
            // dropped from the buffer itself.
            if (currentNumber.length > digitCount) {
                // 只显示应该显示的数量
                currentNumber.delete(digitCount, currentNumber.length)
            }
            for (i in 0 until currentNumber.length) {
                // Half a box past the slot start: with boxWidth 150, digit 2 is centred at x 375.
                canvas.drawText("" + currentNumber[i], i * boxWidth + (boxWidth shr 1).toFloat(), baseline.toFloat(), textPaint)
            }
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.metaState != 0) {
            return super.onKeyUp(keyCode, event)
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // 数字键
            if (currentNumber.length < digitCount) {
                // Key codes 0 to 9 are consecutive, so KEYCODE_7 appends 7. A digit typed when all
                // boxes are full falls through to the default handling.
                currentNumber.append(keyCode - KeyEvent.KEYCODE_0)
                // The listener gets currentNumber itself, not a copy, before onInputSizeChanged
                // reports the full count.
                if (currentNumber.length == digitCount && inputListener != null) {
                    // 回调输入完成接口
                    inputListener!!.onInputComplete(currentNumber)
                }
                // 回调已输入数量变化
                if (inputListener != null) {
                    inputListener!!.onInputSizeChanged(currentNumber.length)
                }
                invalidate()
                return true
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // 退格键
            currentNumber.setLength(Math.max(currentNumber.length - 1, 0))
            if (inputListener != null) {
                inputListener!!.onInputSizeChanged(currentNumber.length)
            }
            invalidate()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    @SuppressLint("WrongConstant")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reset on each pass so an earlier exact height does not carry into a wrap_content
        // measure.
        boxHeight = 50.dpToPx()
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val expectWidth = defaultWidth
        val expectHeight = boxHeight
        // wrap_content uses defaultWidth; an exact width is split evenly, for example 900px over 6
        // digits gives boxWidth 150.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            // UNSPECIFIED：View想要多大有多大，一般在自定义View中不会遇到
            // AT_MOST: 自定义View没有特定的大小，就是是wrap_content
            widthSize = defaultWidth
        } else if (widthMode == MeasureSpec.EXACTLY) {
            // 精确度比较高，一般为match_parent或者写死dp的大小
            // XML写死的精确值、match_parent
            boxWidth = widthSize / digitCount
        } else {
            widthSize = expectWidth
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = boxHeight
        } else if (heightMode == MeasureSpec.EXACTLY) {
            boxHeight = heightSize
        } else {
            heightSize = expectHeight
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            // 再次请求焦点并且显示输入法
            requestFocus()
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
        // Every touch event is consumed; only the release refocuses the view and toggles the
        // keyboard again.
        return true
    }

    fun setCurrentNumber(number: CharSequence) {
        // Replaces the buffer object, so a builder taken earlier from currentNumber or codeBuilder
        // stops tracking input; the listener is not called.
        this.currentNumber = StringBuilder(number)
        invalidate()
    }

    fun setInputListener(inputListener: InputListener?) {
        this.inputListener = inputListener
    }

    /**
     * 输入监听
     *
     *
     * 需要处理短信验证码的逻辑，需要自己处理
     */
    interface InputListener {
        /**
         * Called on the keyboard's Done action whether or not all digits are entered.
         */
        fun onActionDone()

        /**
         * 输入内容
         */
        fun onInputComplete(code: CharSequence)

        /**
         * 已输入的数量
         */
        fun onInputSizeChanged(size: Int)
    }
}
