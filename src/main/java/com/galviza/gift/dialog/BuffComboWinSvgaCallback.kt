/*
 * Prepares the win SVGA once it is parsed. It builds two paints with fixed positions: one for a
 * coin line formatted from buffStartTime, drawn by CoinTextDrawer under the "coin" key, and one
 * for the finish line, drawn by FinishTextDrawer under "finish". It then sets the drawable on
 * svgaFinish and starts playback from a posted task. The drawers rebuild their strings on each
 * frame, while positions stay as computed here.
 */
package com.galviza.gift.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import app.util2.dpToPx
import app.util2.spToPx
import com.soldaren.melnorix.R
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import kotlin.jvm.internal.Ref
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity

class BuffComboWinSvgaCallback(
    private val fragment: BuffComboDialogFragment
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // A detached fragment cannot resolve strings or reach its binding, so the result is
        // dropped.
        if(!fragment.isAdded) {
            return
        }
        val data = SVGADynamicEntity()

        val paint = TextPaint().apply {
            color = Color.parseColor("#740000")
            textSize = 18.spToPx().toFloat()
        }
        // Here the font is set before measuring, so the coin width reflects this typeface. A
        // missing asset leaves the default.
        try {
            paint.typeface = Typeface.createFromAsset(
                fragment.context?.assets,
                "font/gilroy_bold.otf"
            )
        } catch (e: Throwable) {
        }
        // This string is built only to be measured; CoinTextDrawer formats the same string again
        // on every frame.
        val text =
            String.format(
                fragment.getString(R.string.str_buffer_win_coins),
                fragment.buffStartTime.toString()
            )

        val size = paint.measureText(text)
        val xRef = Ref.FloatRef()
        val yRef = Ref.FloatRef()

        // Layout here reads svgaComing's width, using a quarter of the free space on wide views
        // and half otherwise. For example, 1080 px with 480 px of text gives x = 150.
        if (fragment.binding.svgaComing.width >= 1080) {
            xRef.element = (fragment.binding.svgaComing.width - size?.toFloat()!!) / 4
            yRef.element = 22.spToPx().toFloat()
        } else {
            xRef.element = (fragment.binding.svgaComing.width - size?.toFloat()!!) / 2
            yRef.element = 36.spToPx().toFloat()
        }
        if (xRef.element < 0) {
            xRef.element = 0f
        }

        data.setDynamicDrawer(CoinTextDrawer(fragment, xRef, yRef, paint), "coin")

        val finishPaint = TextPaint().apply {
            color = Color.parseColor("#FFFFFF")
            textSize = 22.spToPx().toFloat()
        }
        val finishText = fragment.getString(R.string.str_buffer_combo_finish)
        val finishSize = finishPaint.measureText(finishText)
        val finishXRef = Ref.FloatRef()
        val finishYRef = Ref.FloatRef()

        // The wide test reads svgaComing, while the free space comes from svgaFinish and is split
        // by 5 or 3. For example, an svgaFinish 1080 px wide with 380 px of text gives x = 140 on
        // wide views.
        if (fragment.binding.svgaComing.width >= 1080) {
            finishXRef.element = (fragment.binding.svgaFinish.width - finishSize?.toFloat()!!) / 5
            finishYRef.element = 22.spToPx().toFloat()
        } else {
            finishXRef.element = (fragment.binding.svgaFinish.width - finishSize?.toFloat()!!) / 3
            finishYRef.element = 36.spToPx().toFloat()
        }
        // Finish text wider than its view is clamped to start at the left edge.
        if(finishXRef.element < 0) {
            finishXRef.element = 0f
        }
        kotlin.runCatching {
            finishPaint.typeface = Typeface.createFromAsset(
                fragment.context?.assets,
                "font/gilroy_bold.otf"
            )
        }
        // Adds a glow around the white finish text, with a 3 dp blur radius and no offset.
        finishPaint.setShadowLayer(
            3.dpToPx().toFloat(),
            0f,
            0f,
            Color.parseColor("#F6451E")
        )
        data.setDynamicDrawer(FinishTextDrawer(fragment, finishXRef, finishYRef, finishPaint), "finish")

        fragment.binding.svgaFinish.setImageDrawable(SVGADrawable(videoItem, data))
        // Posting starts playback on a later pass of the view's queue, after the drawable set just
        // above.
        fragment.binding.svgaFinish.post {
            fragment.binding.svgaFinish.startAnimation()
        }

    }

    override fun onError() {

    }
}
