/*
 * Per-frame drawer for the coin line of the win SVGA. BuffComboWinSvgaCallback registers it under
 * the "coin" key with positions it has already computed.
 */
package com.galviza.gift.dialog

import android.graphics.Canvas
import android.text.TextPaint
import com.soldaren.melnorix.R
import kotlin.jvm.internal.Ref

class CoinTextDrawer(
    private val fragment: BuffComboDialogFragment,
    private val xRef: Ref.FloatRef,
    private val yRef: Ref.FloatRef,
    private val textPaint: TextPaint
): (Canvas, Int) -> Boolean {
    override fun invoke(canvas: Canvas, frameIndex: Int): Boolean {
        with(fragment) {
            // The string is formatted on every call, so a new buffStartTime shows in the next
            // frame drawn.
            val text =
                String.format(
                    getString(R.string.str_buffer_win_coins),
                    buffStartTime.toString()
                )
            canvas.drawText(
                text,
                xRef.element,
                yRef.element,
                textPaint
            )
            // Returns false for each frame it draws.
            return false
        }
    }
}
