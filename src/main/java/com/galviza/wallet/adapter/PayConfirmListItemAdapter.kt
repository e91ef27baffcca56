/*
 * Shows a list of image urls, one image per row, and SimpleAdapter does the diffing.
 * setNewInstance hands a list straight to submitList, and each bind casts its item to String, so
 * anything else in the list throws.
 */
package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.databinding.PayConfirmListItemBinding
import app.util2.ImageLoader

/** The reward images of a Google order; the first confirm dialog knows it as GoogleOrderRewardAdapter. */
typealias GoogleOrderRewardAdapter = PayConfirmListItemAdapter

class PayConfirmListItemAdapter() : SimpleAdapter<Any>(diffCallback) {

    /** Shows [list] (the reward image urls) in place of what was shown. */
    fun setNewInstance(list: List<String>?) = submitList(list)

    class ViewHolder(val binding: PayConfirmListItemBinding) :
        BaseViewHolder<Any>(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }

        init {
            // An empty listener still makes the row clickable, so the row takes taps and does
            // nothing with them.
            itemView.setOnClickListener {
            }
        }

        override fun bind(item: Any?, payloads: MutableList<Any>?) {
            val url = item as String
            ImageLoader.load(
                binding.ivImage,
                url
            )
        }
    }

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<Any>() {

            // A url is both the item's identity and its content. An unchanged url in a new list
            // keeps its row without a rebind, and a changed url becomes a remove plus an insert.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                oldItem as String
                newItem as String
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                oldItem as String
                newItem as String
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val binding =
            PayConfirmListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
