/*
 * Fixes a wheel picker's entries in its constructor to the male string, then the female string, so
 * position 0 is male.
 */
package com.melnorix.user.ui

import android.content.Context
import android.util.AttributeSet
import com.soldaren.melnorix.R
import com.galviza.ui_component.widget.wheelPicker.WheelPicker

class UserGenderWheelPicker : WheelPicker {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        super.setData(arrayListOf(context?.getString(R.string.user_male), context?.getString(R.string.user_female)))
    }
}
