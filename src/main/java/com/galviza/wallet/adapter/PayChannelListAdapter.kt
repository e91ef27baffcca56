/*
 * Lists payment channels and lets the caller pick one by tapping its row, marking channels that
 * offer a bonus or are coin sellers. The bonus amount comes once from the constructor and applies
 * to every row. Because holders are recycled, each bind resets the send label and the row
 * background before deciding them again.
 */
package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.loadImage
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.data.PayChannel
import com.galviza.wallet.databinding.ItemPayChannelBinding

class PayChannelListAdapter(
    val sendTipValue: Long?,
    val onItemClick: (PayChannel) -> Unit
) :
    SimpleAdapter<Any>(diffCallback) {

    inner class ViewHolder(val binding: ItemPayChannelBinding, onClick: (PayChannel) -> Unit) :
        BaseViewHolder<Any>(binding.root) {

        init {
            itemView.setOnClickListener { onClick(getItem(adapterPosition) as PayChannel) }
        }

        override fun bind(item: Any?, payloads: MutableList<Any>?) {
            item as PayChannel
            binding.icon.loadImage(item.payLogoUrl, 0, 0)
            binding.name.text = item.payChannelName
            val sendText = binding.send
            sendText.visibility = View.GONE
            // The tip shows only for channels with supportSend 1 and a positive amount, and a null
            // sendTipValue counts as 0. With 50 the label reads the tip string filled with "50";
            // with null or 0 it stays hidden.
            if (item.supportSend == 1 && (sendTipValue ?: 0L) > 0L) {
                sendText.visibility = View.VISIBLE
                sendText.text =
                    sendText.resources.getString(
                        R.string.wallet_coin_send_tip,
                        sendTipValue.toString()
                    )
            }

            if (item.payType == "CoinSeller") {
                // A non-empty remark on a coin seller replaces any bonus text set above, and an
                // empty or null remark leaves the label as the bonus step left it.
                if(item.remark?.isNotEmpty() == true){
                    sendText.visibility = View.VISIBLE
                    sendText.text = item.remark
                }
                binding.root.setBackgroundResource(R.drawable.wallet_bg_coin_seller)
            } else {
                binding.root.background = null
            }
        }
    }

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<Any>() {

            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                oldItem as PayChannel
                newItem as PayChannel
                // Rows match by channel code, so a channel that keeps its code but changes other
                // fields is rebound in place.
                return oldItem.payChannelCode == newItem.payChannelCode
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                oldItem as PayChannel
                newItem as PayChannel
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val binding = ItemPayChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClick)
    }
}
