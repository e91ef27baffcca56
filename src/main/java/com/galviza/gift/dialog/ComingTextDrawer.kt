/*
 * Draw callback that the coming SVGA calls with a canvas and frame index. It paints the localized
 * coming label at the x and y held in the shared FloatRefs, which BuffComboComingSvgaCallback
 * fills before attaching it, and it always returns false.
 */
package com.galviza.gift.dialog

import android.graphics.Canvas
import android.text.TextPaint
import com.soldaren.melnorix.R
import kotlin.jvm.internal.Ref

class ComingTextDrawer(
    private val fragment: BuffComboDialogFragment,
    private val xRef: Ref.FloatRef,
    private val yRef: Ref.FloatRef,
    private val textPaint: TextPaint
) : (Canvas, Int) -> Boolean {
    override fun invoke(canvas: Canvas, frameIndex: Int): Boolean {
        with(fragment) {
            canvas.drawText(
                getString(R.string.buff_combo_coming),
                xRef.element,
                yRef.element,
                textPaint
            )
            return false
        }
    }
}
