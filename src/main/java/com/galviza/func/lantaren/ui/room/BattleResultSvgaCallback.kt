/*
 * Fills a parsed SVGA battle-result animation with two avatar bitmaps and two text labels, then
 * shows it on the activity's battleResultSvgaView. The parser calls onComplete with the video. A
 * dynamic entity binds each value to a named slot, a drawable joins the entity and the video, and
 * a LantaRenTaskRunnable with argument 2 is then posted to the view.
 */
package com.galviza.func.lantaren.ui.room

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextPaint
import app.util2.spToPx
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import kotlin.jvm.internal.Ref
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * 将双方头像和文字填入对战结果动画后展示
 */
class BattleResultSvgaCallback(
    val activity: LantaRenActivity,
    val redBitmap: Bitmap?,
    val greenBitmap: Bitmap?,
    val leftText: Ref.ObjectRef<String>,
    val rightText: Ref.ObjectRef<String>
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val dynamicEntity = SVGADynamicEntity()
        dynamicEntity.setDynamicImage(redBitmap!!, "avatar_red")
        dynamicEntity.setDynamicImage(greenBitmap!!, "avatar_green")

        // One white 14 sp paint is shared so both labels render alike.
        val textPaint = TextPaint().apply {
            color = Color.WHITE
            textSize = 14.spToPx().toFloat()
        }
        dynamicEntity.setDynamicText(leftText.element, textPaint, "text_left")
        dynamicEntity.setDynamicText(rightText.element, textPaint, "text_right")

        activity.battleResultSvgaView?.setImageDrawable(SVGADrawable(videoItem, dynamicEntity))
        // Raised so the animation draws above its sibling views.
        activity.battleResultSvgaView?.bringToFront()
        activity.battleResultSvgaView?.post(LantaRenTaskRunnable(activity, 2))
    }

    override fun onError() {
    }

}
