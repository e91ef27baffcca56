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

    private var adsorbType: Int = 0
    private var contentId: Int? = null

    override fun getChildView(): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_room_battle_match_min, this, false)
    }

    override fun getAdsorbType(): Int = adsorbType

    /**
     * A null, zero or negative id falls back to android.R.id.content. For example, setContentId(0)
     * attaches to the content view.
     */
    override fun getContentId(): Int = (contentId ?: 0).takeIf { it > 0 } ?: android.R.id.content

    /**
     * Returns the raw value without the fallback, so callers can tell whether an id was set.
     */
    fun getContentIdOrNull(): Int? = contentId

    override fun getIsCanDrag(): Boolean = true

    fun setAdsorbType(type: Int) {
        adsorbType = type
    }

    fun setContentId(id: Int?) {
        contentId = id
    }
}
