/*
 * A BitmapDrawable shell whose draw hands off to a drawable assigned later; until then it draws
 * nothing.
 */
package com.galviza.audiolive.common.utils

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DelegateBitmapDrawable : BitmapDrawable() {
    @JvmField
    var drawable: Drawable? = null

    override fun draw(canvas: Canvas) {
        this.drawable?.draw(canvas)
    }
}
