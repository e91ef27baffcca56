/*
 * Lists payment channels. A tap hands the tapped item to onItemClick, and the selection state is
 * restyled through updateSelected. A bind with a non-empty payload list only reapplies selection,
 * and only when "p_selected" is present. Any other partial payload leaves the row unchanged. A
 * full bind wires the click, selection style, icon, name and description. It shows an activity tag
 * only when both the logo and description are non-empty, sizing the tag to its text and restarting
 * its scroll once it is laid out.
 */
package com.galviza.wallet.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.data.CoinsPayChannelData
import com.galviza.wallet.databinding.LayoutItemWalletPayChannelBinding
import com.galviza.audiolive.common.utils.loadImageOrPlaceholder
import app.util2.ImageLoader
import app.util2.setTextOrHide

class CoinPayChannelAdapter (
    private val onItemClick: (CoinsPayChannelData) -> Unit
) : SimpleAdapter<CoinsPayChannelData>(CoinsPayChannelData.diff) {

    /**
     * This holder is a nested class, not an inner one, so it never reads adapter state. It gets
     * each item only through bind.
     */
    class CoinPayChannelItemViewHolder(
        val binding: LayoutItemWalletPayChannelBinding,
        val onItemClick: (CoinsPayChannelData) -> Unit,
    ) : SimpleAdapter.BaseViewHolder<CoinsPayChannelData>(binding.root) {

        override fun bind(item: CoinsPayChannelData?, payloads: MutableList<Any>?) {

            item ?: return
            // The early return means partial updates never touch the icon, text or tag. Any
            // payload other than "p_selected" therefore produces no visual change.
            if (payloads != null && payloads.isNotEmpty()) {
                if (payloads.contains("p_selected")) {
                    updateSelected(item.isSelected)
                }
                return
            }

            binding.apply {
                // The listener is replaced on every full bind so that it captures the item
                // currently shown, not one from an earlier position.
                root.setOnClickListener { onItemClick(item) }
                updateSelected(item.isSelected)
                ivChannelIcon.loadImageOrPlaceholder(item.payLogoUrl, R.drawable.ic_place_holder_circle_36, R.drawable.ic_place_holder_circle_36)
                channelName.text = item.payChannel
                tvDesc.setTextOrHide(item.channelDesc)

                val channelActivityLogo = item.channelActivityLogo
                val channelActivityDesc = item.channelActivityDesc
                var isSetActivity = false
                if (!channelActivityLogo.isNullOrEmpty() && !channelActivityDesc.isNullOrEmpty()) {
                    tvTag.visibility = View.VISIBLE
                    tvTag.text = item.channelActivityDesc
                    // The activity logo (possibly animated) is the tag's background.
                    ImageLoader.loadBackground(tvTag, item.channelActivityLogo)
                    // The tag width is the measured text width plus 8dp of padding, capped at
                    // maxWidth when that is positive. For example, 120px of text at density 2
                    // gives 136px, which a maxWidth of 100 reduces to 100.
                    val pxWidth = ScreenUtils.measureTextWidth(tvTag)
                    if (pxWidth > 0f) {
                        val lp = tvTag.layoutParams
                        val maxWidth = tvTag.maxWidth
                        val newTargetWidth = (pxWidth + ScreenUtils.floatDipToPx(
                            tvTag.context,
                            8f
                        )).toInt()
                        lp.width = newTargetWidth
                        if (maxWidth > 0 && newTargetWidth > maxWidth) {
                            lp.width = maxWidth
                        }
                        tvTag.layoutParams = lp
                    }
                    // restart the marquee once the view has been laid out
                    tvTag.post {
                        if (binding.tvTag.isRunning) {
                            binding.tvTag.stopScroll()
                            binding.tvTag.startScroll()
                        }
                    }
                    isSetActivity = true
                }
                if (!isSetActivity) {
                    // INVISIBLE rather than GONE keeps the tag's space, so rows with and without
                    // an activity keep the same layout.
                    tvTag.visibility = View.INVISIBLE
                }

            }
        }

        fun updateSelected(isSelect: Boolean) {
            binding.apply {
                // runCatching swallows any failure, such as a font that cannot be loaded. The
                // steps run in order, so a throw while setting the typeface also skips the color
                // and background updates.
                runCatching {
                    channelName.setTypeface(
                        if (isSelect) {
                            Typeface.create(
                                ResourcesCompat.getFont(
                                    channelName.context,
                                    R.font.gilroy_bold
                                ), Typeface.BOLD
                            )
                        } else {
                            Typeface.create(
                                ResourcesCompat.getFont(
                                    channelName.context,
                                    R.font.gilroy_regular
                                ), Typeface.NORMAL
                            )
                        }
                    )
                    channelName.setTextColor(
                        ResourcesCompat.getColor(
                            root.resources,
                            if (isSelect) R.color.color_33 else R.color.color_99,
                            null
                        )
                    )
                    viewBg.setBackgroundResource(if (isSelect) R.drawable.bg_r32_f4_b1_2551f5 else R.drawable.bg_radius32_f4)
                }
            }
        }
    }

    /**
     * The view type is ignored because every channel uses the same layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleAdapter.BaseViewHolder<CoinsPayChannelData> {
        val binding = LayoutItemWalletPayChannelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CoinPayChannelItemViewHolder(binding, onItemClick)
    }
}
