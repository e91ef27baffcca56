/*
 * Builds and binds list rows for titles. Each row shows the title name drawn with a three-colour
 * gradient sized to the text, an icon loaded from the title's URL, and the description. Taps go to
 * the listener with the bound item. In right-to-left layouts the icon is mirrored horizontally.
 */
package com.melnorix.user.badges

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnorix.user.databinding.ItemTitleV2Binding
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory

class UserTitleDelegate : ViewHolderFactory<TitleDetailData>() {
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = ItemTitleV2Binding.inflate(inflater, parent)
        return UserTitleViewHolder(itemView)
    }

    class UserTitleViewHolder(
        val binding: ItemTitleV2Binding,
    ) : SweetSimpleViewHolder<Any?>(binding.root) {

        /**
         * With no positions passed to LinearGradient, these three stops are spread evenly across
         * the name.
         */
        private val badgeColors = intArrayOf(
            Color.parseColor("#FFF8F2"),
            Color.parseColor("#FAF0E7"),
            Color.parseColor("#C19D85")
        )

        @SuppressLint("NewApi")
        override fun bind(bean: Any?, type: Int, listener: ItemClickListener?) {
            val item = bean as TitleDetailData?

            val ivBadgeName = binding.tvName
            val ivBadge = binding.svgaIcon
            val ivDesc = binding.tvDesc

            ivBadgeName.text = item?.let {
                item.name
            }
            // The name is drawn with the badge gradient across its text width.
            val textWidth = ivBadgeName.paint.measureText(ivBadgeName.text?.toString().orEmpty())
            // The gradient runs from x 0 to the measured width, so a 200px name starts at the
            // first colour and reaches the third at 200px. Empty or null text measures 0, and then
            // the shader is cleared.
            ivBadgeName.paint.shader = if (textWidth > 0f) {
                android.graphics.LinearGradient(
                    0f, 0f, textWidth, 0f, badgeColors, null, android.graphics.Shader.TileMode.CLAMP
                )
            } else {
                null
            }
            // The shader is set on the paint directly, so the view is redrawn to pick it up.
            ivBadgeName.invalidate()
            ivBadge.setVisibility(View.VISIBLE)
            // A null item gives a null URL here, but the icon is still made visible first.
            ivBadge.loadUrl(item?.iconUrl, null)
            ivDesc.text = item?.description
            //设置点击事件
            binding.root.setOnClickListener { listener?.onClick(it, type, item) }

            if (ScreenUtils.isRtlLayout()) {
                ivBadge.scaleX = -1f
            }
        }
    }
}
