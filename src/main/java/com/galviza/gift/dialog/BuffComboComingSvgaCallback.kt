/*
 * Completes loading of the coming SVGA. Once parsing succeeds, it measures the localized coming
 * label and works out where to draw it. It then attaches a ComingTextDrawer under the "text" key,
 * sets the drawable on svgaComing and posts a BannerPositionRunnable of type 1 to start playback.
 * x and y travel in FloatRefs, so the drawer reads the values computed here on every frame.
 */
package com.galviza.gift.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import app.util2.spToPx
import com.soldaren.melnorix.R
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Ref
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity

class BuffComboComingSvgaCallback(
    private val fragment: BuffComboDialogFragment
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // A detached fragment has no usable resources or binding, and getString would throw, so
        // the parsed result is dropped.
        if(!fragment.isAdded) {
            return
        }
        val data = SVGADynamicEntity()

        val paint = TextPaint().apply {
            color = Color.parseColor("#740000")
            textSize = 18.spToPx().toFloat()
        }
        val text =
           fragment.getString(R.string.buff_combo_coming)

        val size = paint.measureText(text)
        val xRef = Ref.FloatRef()
        val yRef = Ref.FloatRef()

        // Views 1080 px or wider place the text at a quarter of the free width, and others centre
        // it. For example, 400 px of text gives x = 170 in a 1080 px view and x = 160 in a 720 px
        // view.
        if (fragment.binding.svgaComing.width >= 1080) {
            xRef.element = (fragment.binding.svgaComing.width - size?.toFloat()!!) / 4
            yRef.element = 20.spToPx().toFloat()
        } else {
            xRef.element = (fragment.binding.svgaComing.width - size?.toFloat()!!) / 2
            yRef.element = 36.spToPx().toFloat()
        }
        // Text wider than the view would give a negative x, so x is clamped to start at the left
        // edge.
        if(xRef.element < 0) {
            xRef.element = 0f
        }
        Log.d(
            "==99==",
            "width: " + fragment.binding.svgaComing.width + " size:" + size + "  x:" + xRef.element +
                    " ; height: " + fragment.binding.svgaComing.height
        )
        // If the font asset cannot be loaded, the default typeface stays. The width used above was
        // measured with the default typeface.
        kotlin.runCatching {
            paint.typeface = Typeface.createFromAsset(
                fragment.context?.assets,
                "font/gilroy_bold.otf"
            )
        }
        data.setDynamicDrawer(ComingTextDrawer(fragment, xRef, yRef, paint), "text")

        fragment.binding.svgaComing.setImageDrawable(SVGADrawable(videoItem, data))
        // Type 1 only calls startAnimation, and posting runs it on a later pass of the view's
        // queue.
        fragment.binding.svgaComing.post(
            BannerPositionRunnable(
                fragment,
                1
            )
        )

    }

    override fun onError() {

    }
}
