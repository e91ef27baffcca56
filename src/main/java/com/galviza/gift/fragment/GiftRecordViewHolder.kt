/*
 * Shows one gift record row with the sender and receiver avatars and names, the gift icon and the
 * count. bind always stores the record, but it redraws the views only for a full bind, so an
 * update that carries just the marker payload leaves the row as drawn.
 */
package com.galviza.gift.fragment

import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.gift.databinding.GiftItemGiftRecordBinding
import app.util2.ImageLoader

class GiftRecordViewHolder(val binding: GiftItemGiftRecordBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var item: GiftRecord? = null
        private set

    init {
        itemView.setOnClickListener {
        }
    }

    /**
     * Examples: payloads [] or [MARKER, other] redraw the row, while [MARKER] alone keeps it as
     * drawn; with a null item the names become null and the count shows the text "null".
     */
    fun bind(item: GiftRecord?, payloads: List<Any>) {
        this.item = item
        // Any payload other than the marker requires a full rebind
        var fullBind = payloads.isEmpty()
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload != GiftRecordListAdapter.PAYLOAD_MARKER) {
                    fullBind = true
                }
            }
        }
        if (fullBind) {
            binding.ivSend.let {
                // loadImageDefault is used only when otherInfoPublic is true; false, null or a
                // null item goes through ImageLoader.
                if (item?.otherInfoPublic == true) {
                    it.loadImageDefault(item.sendUserHeadAvatar)
                } else {
                    ImageLoader.loadImage(itemView.context, item?.sendUserHeadAvatar, it)
                }
            }
            binding.ivReceive.loadImageDefault(item?.receiveUserHeadAvatar)
            binding.tvSender.text = item?.sendUserNickName
            binding.tvReceiver.text = item?.receiveUserNickName
            binding.ivGift.loadImageDefault(item?.purchaseIcon)
            binding.tvCount.text = item?.purchaseNum.toString()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
