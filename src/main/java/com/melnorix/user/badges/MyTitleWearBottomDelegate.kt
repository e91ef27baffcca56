/*
 * Creates rows for a list of titles, each showing the title name painted with a three-color
 * gradient, an icon, a description and a status badge. bind chooses which icon URL to load and
 * maps the status to a badge image. Badge clicks and row clicks both go to the given
 * ItemClickListener with the row position and data. In right-to-left layouts the icon is mirrored.
 */
package com.melnorix.user.badges

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemTitleV2Binding
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder

class MyTitleWearBottomDelegate : ViewHolderFactory<TitleDetailData>() {
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        val binding = ItemTitleV2Binding.inflate(LayoutInflater.from(parent.context), parent)
        return UserTitleViewHolder(binding)
    }

    class UserTitleViewHolder(val binding: ItemTitleV2Binding): SweetSimpleViewHolder<Any?>(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }

        val gradientColors = intArrayOf(
            Color.parseColor("#FFF8F2"),
            Color.parseColor("#FAF0E7"),
            Color.parseColor("#C19D85")
        )

        override fun bind(item: Any?, position: Int, listener: ItemClickListener?) {
            // item may be null; each field then reads as null, the name is measured as empty and
            // the badge is hidden.
            val data = item as TitleDetailData?
            with(binding) {
                tvName.text = data?.name
                // The name is drawn with the gradient across its text width.
                val textWidth = tvName.paint.measureText(data?.name.orEmpty())
                // With no positions given, the three colors are spaced evenly, so for a name 120
                // px wide they sit at 0, 60 and 120 px, and CLAMP repeats the edge colors past
                // that. An empty name measures 0, so the shader is set to null instead, which also
                // drops a gradient left by a previously bound row.
                tvName.paint.shader = if (textWidth > 0f) {
                    android.graphics.LinearGradient(
                        0f, 0f, textWidth, 0f, gradientColors, null, android.graphics.Shader.TileMode.CLAMP
                    )
                } else {
                    null
                }
                // imgUrl wins whenever it is set; iconUrl is used only when imgUrl is null or
                // empty.
                if (data?.imgUrl.isNullOrEmpty()) {
                    svgaIcon.loadUrl(data?.iconUrl, null)
                } else {
                    svgaIcon.loadUrl(data?.imgUrl, null)
                }
                tvDesc.text = data?.description
                // Status 2 and status 1 each show their own badge image; any other status, or
                // missing data, hides the badge.
                if (data != null && data.status == 2) {
                    badgeName.visibility = View.VISIBLE
                    badgeName.setImageResource(R.drawable.ic_wear_delect)
                } else if (data != null && data.status == 1) {
                    badgeName.visibility = View.VISIBLE
                    badgeName.setImageResource(R.drawable.ic_wear_selected)
                } else {
                    badgeName.visibility = View.GONE
                }

                // The icon click passes the icon view while a row click passes the row, which lets
                // the listener tell the two apart by the view's id.
                badgeName.setOnClickListener {
                    listener?.onClick(it, position, data)
                }

                root.setOnClickListener {
                    listener?.onClick(it, position, data)
                }

                if (ScreenUtils.isRtlLayout()) {
                    // A scaleX of -1 flips the icon horizontally to match the right-to-left
                    // layout.
                    svgaIcon.scaleX = -1f
                }
            }
        }
    }
}
