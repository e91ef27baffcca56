/*
 * Holds on-screen gift rectangles by string key, plus the latest one.
 */
package com.galviza.audiolive.common.viewmodel

import android.graphics.Rect
import androidx.lifecycle.ViewModel

class GiftViewModel : ViewModel() {
    val giftRects = HashMap<String, Rect>()
    var lastGiftRect: Rect? = null
}
