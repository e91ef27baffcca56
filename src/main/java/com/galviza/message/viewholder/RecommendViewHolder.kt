/*
 * Binds a room user row in the message-top list with an avatar and nickname. Taps go to an
 * ApplyClickListener, which receives this holder, the adapter position, the constant 1 and the
 * item.
 */
package com.galviza.message.viewholder

import com.galviza.func.gonghui.ui.apply.ApplyClickListener
import com.galviza.message.adapter.MessageTopAdapter
import com.galviza.message.databinding.ItemRecommendViewBinding
import com.galviza.message.fragment.MessageFragment
import app.util2.ImageLoader
import messagetop.ActiveUserHolder
import messagetop.RoomUserItem

class RecommendViewHolder(
    val binding: ItemRecommendViewBinding,
    callback: MessageFragment?
) : MessageTopViewHolder(binding) {

    /**
     * The MessageFragment is stored through its MessageTopAdapter.OnItemClickListener type, which
     * only compiles because the fragment implements that interface. It may be null.
     */
    val callback: MessageTopAdapter.OnItemClickListener? = callback

    companion object {
        const val VIEW_TYPE = 0x000000
    }

    override fun bind(position: Int, data: ActiveUserHolder) {
        if (data is RoomUserItem) {
            ImageLoader.loadImage(binding.avatar, data.avatar)
            binding.tvName.text = data.nickname

            // The row position is captured at bind time, so the listener uses the position from
            // the last bind.
            binding.rootView.setOnClickListener(
                ApplyClickListener(
                    this,
                    position,
                    1,
                    data
                )
            )
        }
    }
}
