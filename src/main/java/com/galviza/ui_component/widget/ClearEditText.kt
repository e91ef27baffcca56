/*
 * Shows a clear icon in the end drawable slot while the field is focused and not empty, and
 * empties the field when that icon is tapped. The view registers itself as its own focus listener
 * and text watcher, and those callbacks decide whether the icon is shown. onTouchEvent uses the
 * fact that the end slot is null whenever the icon is hidden. Errors are not shown in the platform
 * popup: setError writes them into a separate errorView and sets the activated state. setMaxLength
 * swaps in one length filter.
 */
package com.galviza.ui_component.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText

import app.util2.KeyboardUtils

import com.soldaren.melnorix.R

/**
 * 最右侧图标点击清空
 * 带错误提示文本的输入控件
 */

class ClearEditText @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context!!, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher {

    private val clearIcon: Drawable
    var hasFoucs = false

    var errorView: TextView? = null

    init {
        // Uses the end drawable given in the layout if there is one, and otherwise falls back to
        // the bundled cancel icon.
        clearIcon = compoundDrawablesRelative[2]
            ?: AppCompatResources.getDrawable(this.context, R.drawable.ic_cancel_black_24dp)!!
        // setCompoundDrawablesRelative draws a drawable using its own bounds, so without bounds
        // set here the icon would have zero size.
        clearIcon.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)
        setClearIconVisible(false)
        // Setting another focus listener from outside replaces this one, and the icon would then
        // stop following focus.
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFoucs = hasFocus
        if (hasFocus) {
            // On gaining focus the icon shows only if there is already text.
            setClearIconVisible(text!!.length > 0)
        } else {
            setClearIconVisible(false)
            KeyboardUtils.hideKeyboard(this)
        }
    }

    override fun beforeTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text changed while the field is unfocused, such as by setText from code, never shows the
        // icon.
        if (hasFoucs) {
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A non-null end drawable means the icon is currently visible.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null) {
            val totalEnd = totalPaddingEnd
            val padEnd = paddingEnd
            val targetX = event.getX()
            // The hit area lies between paddingEnd and totalPaddingEnd, measured from the end
            // edge. For example, with width 500, totalPaddingEnd 80 and paddingEnd 16 in LTR, x
            // must be between 420 and 484. In RTL it must be between 16 and 80.
            val inRange =
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    targetX > padEnd && targetX < totalEnd
                } else {
                    targetX > width - totalEnd && targetX < width - padEnd
                }
            if (inRange) {
                // Clearing the text fires onTextChanged with empty text, which hides the icon.
                setText("")
                // This UP is consumed and never reaches super, so a copy is posted back as
                // ACTION_CANCEL to end the press the superclass began on DOWN. The copy is needed
                // because the original event may be recycled after dispatch. On the second pass
                // the ACTION_UP check fails and the copy goes to super.
                val event = event.let { MotionEvent.obtain(it) }
                event.setAction(MotionEvent.ACTION_CANCEL)
                post { onTouchEvent(event) }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Only the end slot changes and the other three drawables are kept. Hiding stores null there,
     * which is what onTouchEvent checks.
     */
    fun setClearIconVisible(visible: Boolean) {
        val right = if (visible) clearIcon else null
        setCompoundDrawablesRelative(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            right,
            compoundDrawablesRelative[3]
        )
    }

    /**
     * errorView must be assigned before this is called, because each branch dereferences it with
     * !!. The activated state lets state-list backgrounds mark the error.
     */
    override fun setError(error: CharSequence?) {
        if (error == null) {
            isActivated = false
            errorView!!.visibility = View.GONE
        } else {
            isActivated = true
            errorView!!.text = error
            errorView!!.visibility = View.VISIBLE
            // LinkMovementMethod makes clickable spans in a Spannable error respond to taps. Plain
            // text clears it, so the view keeps its normal handling.
            if (error is Spannable) {
                errorView!!.movementMethod = LinkMovementMethod.getInstance()
            } else {
                errorView!!.movementMethod = null
            }
        }
    }

    //修改最长输入长度
    fun setMaxLength(maxLength: Int) {
        // Replaces the whole filter array, so any other InputFilter set earlier is dropped.
        val array = arrayOfNulls<InputFilter>(1)
        array[0] = InputFilter.LengthFilter(maxLength)
        filters = array
    }

    interface TextChangedListener {

    }

    fun setTextChangedListener(listener: TextChangedListener?) {

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
