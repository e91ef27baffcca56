/*
 * Binds a row for a recommended chat user, showing its avatar and name and routing taps through a
 * ClickDispatcher that receives this holder and the item.
 */
package com.galviza.message.viewholder

import com.galviza.message.databinding.ItemActiveUserViewBinding
import app.util2.ImageLoader
import app.click.ClickDispatcher
import messagetop.ActiveUserHolder
import messagetop.RecommendChatItem

class ActiveUserViewHolder(
    val binding: ItemActiveUserViewBinding
)  : MessageTopViewHolder(binding) {
    companion object {
        const val VIEW_TYPE = 0x000000
    }

    override fun bind(position: Int, data: ActiveUserHolder) {
        // Any other ActiveUserHolder subtype is ignored, so the recycled views keep whatever they
        // last showed.
        if (data is RecommendChatItem) {
            ImageLoader.loadImage(binding.avatarView, data.avatar)
            binding.titleText.text = data.name
            binding.root.setOnClickListener(ClickDispatcher(22, this, data))
        }
    }
}
