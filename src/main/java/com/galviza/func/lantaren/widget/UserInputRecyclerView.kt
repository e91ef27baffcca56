/*
 * RecyclerView whose touch handling can be switched off: while isUserInputEnabled is false, both
 * onInterceptTouchEvent and onTouchEvent return false without reaching RecyclerView, so the list
 * neither scrolls nor takes gestures, and setUserInputEnable turns it on or off.
 */
package com.galviza.func.lantaren.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class UserInputRecyclerView constructor(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs){

    private var isUserInputEnabled = true

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return isUserInputEnabled && super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return isUserInputEnabled && super.onTouchEvent(e)
    }

    fun setUserInputEnable(enable : Boolean) {
        isUserInputEnabled = enable
    }

}
