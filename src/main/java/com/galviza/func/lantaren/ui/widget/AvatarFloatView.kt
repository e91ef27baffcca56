/*
 * Floating view built on BaseFloatView that shows the room battle match layout, can always be
 * dragged, and takes its adsorb type and container id from plain setters.
 */
package com.galviza.func.lantaren.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.widget.floatView.BaseFloatView

/**
 *@Des 悬浮窗口
 */
class AvatarFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : BaseFloatView(context, attrs) {

    private var adsorbTypeValue: Int = 0
    private var contentIdValue: Int? = null

    override val childView: View
        get() = LayoutInflater.from(context).inflate(R.layout.layout_room_battle_match_min, this, false)

    override val adsorbType: Int
        get() = adsorbTypeValue

    override val contentId: Int
        get() = (contentIdValue ?: 0).takeIf { it > 0 } ?: android.R.id.content

    /**
     * Returns the stored value as is, so a caller can tell an unset id from the fallback.
     */
    fun getContentIdOrNull(): Int? = contentIdValue

    override fun getIsCanDrag(): Boolean = true

    fun setAdsorbType(type: Int) {
        adsorbTypeValue = type
    }

    fun setContentId(id: Int?) {
        contentIdValue = id
    }
}
