/*
 * Shows selectable author avatars from the mutable authors list, one MultiAccostViewHolder per
 * row. Each bind loads the avatar with ic_default as both placeholder and fallback, sets the
 * selection indicator from isSelected, and attaches a ClickDispatcher built with 20, this adapter
 * and that author. The adapter does not observe changes to authors.
 */
package com.galviza.message.fragment.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.dispatch2.ClickDispatcher
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.PaidChatAuthorInfo
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction
import com.galviza.message.databinding.ItemDialogMuiltAccostUserBinding

class MultiAccostListAdapter(val onItemClick: MateDispatchFunction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val authors = ArrayList<PaidChatAuthorInfo>()
    override fun getItemCount(): Int {
        return authors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast sits outside the try, but onCreateViewHolder only ever creates
        // MultiAccostViewHolder.
        holder as MultiAccostViewHolder
        // Any exception in binding, such as an out-of-range position, is caught and leaves the row
        // as it was.
        try {
            val chatAuthorInfo = authors[position]
            ImageLoader.loadImage(
                holder.binding.ivHeader,
                chatAuthorInfo.headAvatar,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
            // Set on every bind so that a recycled row does not show the previous author's
            // selection.
            holder.binding.ivSelect.isSelected = chatAuthorInfo.isSelected
            holder.itemView.setOnClickListener(ClickDispatcher(20, this, chatAuthorInfo))
        } catch (e: Exception) {
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemDialogMuiltAccostUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MultiAccostViewHolder(binding)
    }

    class MultiAccostViewHolder(val binding: ItemDialogMuiltAccostUserBinding) :
        RecyclerView.ViewHolder(binding.root)
}
