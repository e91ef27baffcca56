/*
 * Holds one emoji row. It inflates item_emoji, keeps the EmojiInfo that EmojiListAdapter binds to
 * it, and forwards a tap on the row to the click listener with that item.
 */
package com.galviza.audiolive.common.emoji.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.databinding.ItemEmojiBinding
import db.EmojiClickListener

class EmojiViewHolder(
    val clickListener: EmojiClickListener?,
    parent: ViewGroup,
    val sourcePage: String
) : RecyclerView.ViewHolder(
    ItemEmojiBinding.bind(
        LayoutInflater.from(parent.context).inflate(R.layout.item_emoji, parent, false)
    ).root
) {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    var currentItem: EmojiInfo? = null

    /** The bound emoji and the click listener, under the names the shared click dispatcher reads. */
    val emojiInfo: EmojiInfo? get() = currentItem
    val listener: EmojiClickListener? get() = clickListener

    init {
        // A tap before any bind, or with a null listener, does nothing.
        itemView.setOnClickListener {
            currentItem?.let {
                clickListener?.onEmojiClick(it)
            }
        }
    }

    /**
     * Binds the already inflated itemView again on first use. Of the binding made in the
     * constructor, only its root is kept.
     */
    val binding: ItemEmojiBinding by lazy {
        ItemEmojiBinding.bind(itemView)
    }
}
