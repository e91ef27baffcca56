package com.galviza.func.lantaren.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.util2.ImageLoader
import app.util2.dpToPx
import com.galviza.func.lantaren.data.RoomTag

/**
 * 房间标签：渐变胶囊背景（colorStart -> colorEnd），左边标签图标，右边标签名
 */
class RoomTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val ivIcon = ImageView(context)
    private val tvName = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(4.dpToPx(), 1.dpToPx(), 6.dpToPx(), 1.dpToPx())
        addView(ivIcon, LayoutParams(12.dpToPx(), 12.dpToPx()).apply { marginEnd = 2.dpToPx() })
        tvName.setTextColor(Color.WHITE)
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        tvName.maxLines = 1
        tvName.ellipsize = TextUtils.TruncateAt.END
        addView(tvName, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(tag: RoomTag?) {
        if (tag == null) {
            // Setting isVisible to false makes the view GONE, so a missing tag takes no space.
            isVisible = false
            return
        }
        isVisible = true
        // tagDisplayName wins over tagName. If both are null, the text is empty.
        tvName.text = tag.tagDisplayName ?: tag.tagName
        // A hidden icon is GONE, so its 2dp end margin goes with it and the name starts right at
        // the padding.
        ivIcon.isVisible = !TextUtils.isEmpty(tag.tagLog)
        if (!TextUtils.isEmpty(tag.tagLog)) {
            ImageLoader.loadImage(ivIcon, tag.tagLog)
        }
        // 颜色缺失或格式不对时退回半透明黑
        val start = parseColor(tag.colorStart)
        // With colorEnd null, the fill is one solid color. With colorEnd set but unparsable, the
        // gradient runs from colorStart to the fallback color.
        val end = parseColor(tag.colorEnd ?: tag.colorStart)
        background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(start, end)).apply {
            // A radius this large rounds both ends fully.
            cornerRadius = 999.dpToPx().toFloat()
        }
    }

    private fun parseColor(color: String?): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            0x66000000
        }
    }
}
