/*
 * Draws one UserGiftDetailModel as a grid cell. Two flags pick the background and the extra view:
 * whether the gift is titled, and titleEnabled. The cell also shows the badge, a count, the name
 * sized by textSizeMode, and 40% opacity for unlit gifts. Tapping the cell passes the gift's id to
 * itemClickListener.
 */
package com.galviza.gift.fragment

import android.annotation.SuppressLint
import android.util.TypedValue
import androidx.core.view.isVisible
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.gift.databinding.LayoutItemTitledGiftBinding
import com.galviza.ui_component.adapter.SimpleAdapter
import java.util.Objects

class TitledGiftItemViewHolder(
    val titleEnabled: Boolean,
    val textSizeMode: Int,
    val binding: LayoutItemTitledGiftBinding,
    val itemClickListener: (Long) -> Unit,
) :
    SimpleAdapter.BaseViewHolder<UserGiftDetailModel>(binding.root) {

    override fun bind(
        item: UserGiftDetailModel?,
        payloads: MutableList<Any>?,
    ) {
        item ?: return
        Objects.toString(item)
        if (payloads.isNullOrEmpty()) {
            updateView(item)
        } else {
            payloads.forEach { Objects.toString(it) }
        }
        // This call runs on every non-null bind, whatever the payloads hold. With no payloads
        // updateView therefore runs twice.
        updateView(item)
    }

    @SuppressLint("SetTextI18n")
    fun updateView(detail: UserGiftDetailModel) {
        ImageLoader.load(binding.badgeImage, detail.giftUrl)
        // Four cases. Titled with titles enabled shows the content layout with the titler's
        // avatar. Untitled with titles enabled shows the price text. With titles disabled, neither
        // view shows, titled or not.
        if (detail.isGiftTitled()) {
            binding.giftImage.setImageResource(R.drawable.bg_titled_gift_item)
            if (titleEnabled == true) {
                binding.contentLayout.isVisible = true
                binding.priceText.isVisible = false
                ImageLoader.loadWithPlaceholder(binding.coverImage, detail.titledByHeadAvatar, default = R.drawable.ic_default, error = R.drawable.ic_default)
            } else {
                binding.contentLayout.isVisible = false
                binding.priceText.isVisible = false
            }
        } else {
            binding.giftImage.setImageResource(R.drawable.bg_not_titled_gift_item)
            if (titleEnabled == true) {
                binding.contentLayout.isVisible = false
                binding.priceText.isVisible = true
            } else {
                binding.contentLayout.isVisible = false
                binding.priceText.isVisible = false
            }
        }
        // A giftNum of 3 shows "X3". A giftNum of 1 or less hides the count.
        if (detail.giftNum > 1) {
            binding.titleText.isVisible = true
            binding.titleText.text = "X" + detail.giftNum
        } else {
            binding.titleText.isVisible = false
        }
        binding.subtitleText.text = detail.giftName
        // Mode 2 sets 14sp; every other mode value sets 12sp.
        if (textSizeMode == 2) {
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        itemView.alpha = if (detail.isGiftLighted()) 1f else 0.4f
        // The listener is set again on each update, so a recycled cell reports the current gift's
        // id, not an earlier one.
        binding.root.setOnClickListener { itemClickListener(detail.giftId) }
    }
}
