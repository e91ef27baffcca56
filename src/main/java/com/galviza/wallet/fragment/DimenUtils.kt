package com.galviza.wallet.fragment

import android.content.res.Resources
import android.util.TypedValue

/** Sizes in dp as pixels of the device's display. */
object DimenUtils {
    fun dpToPx(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
}
