/*
 * Draws an image span that sits vertically centred against the surrounding text instead of resting
 * on the baseline. getSize reserves line height around the drawable's bounds by rewriting the font
 * metrics, and draw then places the drawable inside whatever line box results, so both methods
 * depend on the drawable's bounds already being set.
 */
package app.display

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

class DrawableSpan(context: Context, @DrawableRes resourceId: Int) :
    ImageSpan(context, resourceId, ALIGN_BASELINE) {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = drawable
        canvas.save()
        // Centres the drawable in the line box using integer division; e.g. top 60, bottom 100 and
        // bounds.bottom 30 give (40 - 30) / 2 + 60 = 65.
        var transY = (bottom - top - drawable.bounds.bottom) / 2 + top
        if (top > 0) {
            // Lines below the first one (top > 0) are nudged up by half the font descent.
            transY -= paint.fontMetricsInt.descent / 2
        }
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence?,
                         start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val drawable = drawable
        val rect = drawable.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            val drHeight = rect.bottom - rect.top
            // Centres the drawable's height on the baseline, then lifts it by a quarter of the
            // font height; e.g. drHeight 40 and fontHeight 20 give ascent -25 and descent 15.
            fm.ascent = -drHeight / 2 - fontHeight / 4
            fm.top = -drHeight / 2 - fontHeight / 4
            fm.descent = drHeight / 2 - fontHeight / 4
            fm.bottom = drHeight / 2 - fontHeight / 4
        }
        // The advance width is bounds.right, so bounds that start left of 0 make the span wider
        // than the drawable.
        return rect.right
    }
}
