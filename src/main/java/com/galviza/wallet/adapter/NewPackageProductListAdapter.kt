/*
 * Shows products in a list whose submitted lists SimpleAdapter diffs, and reports a tapped row to
 * the caller. Items are typed Any, so each bind and each diff check casts back to NewPackageData
 * and throws if anything else is submitted.
 */
package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.api.NewPackageData
import com.galviza.wallet.databinding.ItemNewPackageProductBinding

class NewPackageProductListAdapter(
    /** A tapped product; nothing happens by default. */
    val onClick: (NewPackageData) -> Any? = {}
) : SimpleAdapter<Any>(diffCallback) {

    inner class ViewHolder(
        val binding: ItemNewPackageProductBinding,
        onClick: (NewPackageData) -> Any?
    ) : BaseViewHolder<Any>(binding.root) {

        init {
            // The position is looked up when the row is tapped, not when the holder is made, so
            // the callback gets whichever product the recycled holder shows now.
            itemView.setOnClickListener { onClick.invoke(getItem(adapterPosition) as NewPackageData) }
        }

        override fun bind(item: Any?, payloads: MutableList<Any>?) {
            item as NewPackageData
            binding.iv.loadImageDefault(
                item.productUrl,
                6
            )
            binding.name.text = item.productName
            binding.desc.text = item.produceValue
        }
    }

    companion object {

        /**
         * Both checks use plain equality, so a product whose fields change counts as a different
         * item: DiffUtil removes the old row and inserts a new one instead of rebinding it.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Any>() {

            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                oldItem as NewPackageData
                newItem as NewPackageData
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                oldItem as NewPackageData
                newItem as NewPackageData
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val binding = ItemNewPackageProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onClick)
    }
}
