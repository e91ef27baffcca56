/*
 * RecyclerView adapter that shows one row per PayChannel, with its logo and display name. Rows are
 * inflated from ItemThirdPayChannelBinding and filled in bind. SimpleAdapter gets DIFF_CALLBACK,
 * which treats two channels as the same row when their payChannelCode matches and redraws a row
 * only when the two objects are unequal.
 */
package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.galviza.audiolive.common.utils.loadImage
import com.galviza.gift.dialog.FragmentClickDispatcher
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.data.PayChannel
import com.galviza.wallet.databinding.ItemThirdPayChannelBinding

class ThirdPayChannelListAdapter(val onItemClick: (PayChannel) -> Unit) :
    SimpleAdapter<PayChannel>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PayChannel> {
        val binding: ItemThirdPayChannelBinding =
            ItemThirdPayChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClick)
    }

    class ViewHolder(val binding: ItemThirdPayChannelBinding, val onItemClick: (PayChannel) -> Unit) :
        BaseViewHolder<PayChannel>(binding.root) {
        init {
            itemView.setOnClickListener(FragmentClickDispatcher(this, 8))
        }

        override fun bind(data: PayChannel?, list: MutableList<Any>?) {

            // A null item returns before any view is touched, so the row keeps the logo and name
            // it was last bound with.
            data ?: return
            val channel: PayChannel = data
            binding.icon.loadImage(channel.payLogoUrl, 0, 0)
            binding.name.text = channel.payChannelName
        }

        companion object {
            const val TYPE = 0
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<PayChannel> = object : DiffUtil.ItemCallback<PayChannel>() {
            override fun areItemsTheSame(oldItem: PayChannel, newItem: PayChannel): Boolean {
                // Identity rests on the channel code alone, so a channel whose name or logo
                // changes under the same code is redrawn in place rather than removed and
                // re-added.
                return oldItem.payChannelCode == newItem.payChannelCode
            }

            override fun areContentsTheSame(oldItem: PayChannel, newItem: PayChannel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
