/*
 * Draw callback that the win SVGA calls for its "finish" layer. It paints the localized finish
 * label at the x and y that BuffComboWinSvgaCallback stored in the shared FloatRefs, and it always
 * returns false.
 */
package com.galviza.gift.dialog

import android.graphics.Canvas
import android.text.TextPaint
import com.soldaren.melnorix.R
import kotlin.jvm.internal.Ref

class FinishTextDrawer(
    private val fragment: BuffComboDialogFragment,
    private val xRef: Ref.FloatRef,
    private val yRef: Ref.FloatRef,
    private val textPaint: TextPaint
) : (Canvas, Int) -> Boolean {
    override fun invoke(canvas: Canvas, frameIndex: Int): Boolean {
        with(fragment) {
            canvas.drawText(
                getString(R.string.str_buffer_combo_finish),
                xRef.element,
                yRef.element,
                textPaint
            )
            return false
        }
    }
}
