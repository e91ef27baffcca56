/*
 * Shows EmojiInfo items in a RecyclerView. When a new list is diffed, rows keep their identity by
 * id plus type and are compared for content by equals. Every row is an EmojiViewHolder. Binding
 * stores the item on the holder for its click handler, resets the images, then loads the emoji and
 * its optional tag image through ImageLoader. It uses a transparent placeholder when sourcePage is
 * "room".
 */
package com.galviza.audiolive.common.emoji.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.EmojiInfo
import db.EmojiClickListener
import app.util2.ImageLoader

class EmojiListAdapter(
    val clickListener: EmojiClickListener?,
    val sourcePage: String
) :
    ListAdapter<EmojiInfo, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<EmojiInfo>() {
            /**
             * Identity needs both fields, so two items with the same id but a different type count
             * as different rows.
             */
            override fun areItemsTheSame(oldItem: EmojiInfo, newItem: EmojiInfo): Boolean {
                return oldItem.id == newItem.id && oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: EmojiInfo, newItem: EmojiInfo): Boolean {
                return oldItem == newItem
            }
        }
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmojiViewHolder(clickListener, parent, sourcePage)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // The cast holds because onCreateViewHolder only creates EmojiViewHolder.
        val emojiViewHolder = holder as EmojiViewHolder
        emojiViewHolder.currentItem = item
        // Resets to the placeholder first, so a recycled row does not keep the previous emoji
        // while the new one loads.
        emojiViewHolder.binding.ivEmoji.setImageResource(
            if (emojiViewHolder.sourcePage == "room") {
                R.drawable.ic_default_transparent
            } else R.drawable.ic_default
        )
        emojiViewHolder.binding.ivTag.visibility = View.GONE
        ImageLoader.load(
            emojiViewHolder.binding.ivEmoji.context,
            item.url,
            emojiViewHolder.binding.ivEmoji,
            if (emojiViewHolder.sourcePage == "room") R.drawable.ic_default_transparent else R.drawable.ic_default,
            if (emojiViewHolder.sourcePage == "room") R.drawable.ic_default_transparent else R.drawable.ic_default
        )
        ImageLoader.load(
            emojiViewHolder.binding.ivTag.context,
            item.levelUrl,
            emojiViewHolder.binding.ivTag,
            R.drawable.ic_default,
            R.drawable.ic_default
        )
        // A null or empty levelUrl keeps the tag hidden.
        emojiViewHolder.binding.ivTag.visibility =
            if (!TextUtils.isEmpty(item.levelUrl)) View.VISIBLE else View.GONE
    }
}
