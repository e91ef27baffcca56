/*
 * Shows a lucky-packet event in the top row with the sender's nickname and avatar. Tapping the
 * cover image calls the listener's luckyPackClick. The cover is shown only when the event has a
 * roomId.
 */
package com.galviza.gift.fragment

import android.view.View
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.utils.loadImageOrHide
import com.galviza.gift.databinding.GiftItemTopLuckyPacketBinding

internal class TopLuckyPacketViewHolder(
    private val binding: GiftItemTopLuckyPacketBinding,
    private val eventListener: GiftAdapter.GiftClickListener,
    onClick: ((GiftEvent) -> Unit)?,
    private val bindCallback: ((GiftEvent) -> Unit)?,
) : GiftAdapter.ViewHolder(binding.rootLayout, onClick) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** The bound event and the adapter's listener, under the names the shared click listener reads. */
    val gift: GiftEvent? get() = item
    val onGiftClickListener: GiftAdapter.GiftClickListener get() = eventListener

    init {
        binding.coverImage.setOnClickListener {
            eventListener.luckyPackClick()
        }
    }

    /**
     * Payloads are ignored here, so every call redraws the whole row.
     */
    override fun bind(user: GiftEvent?, payloads: MutableList<Any>?) {
        user ?: return
        super.bind(user, payloads)
        // item is set to the incoming event directly, so everything below reads the event that was
        // just passed in.
        item = user
        // bindCallback runs before the views are updated.
        bindCallback?.invoke(user)
        binding.apply {
            val nameText = nameText

            nameText.text = item?.from?.nickName
            // 头像
            avatarImage.loadImageOrHide(
                item?.from?.headAvatar,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
            coverImage.visibility =
                if (item?.roomId == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * release has no view state to restore.
     */
    override fun release() {
    }
}
