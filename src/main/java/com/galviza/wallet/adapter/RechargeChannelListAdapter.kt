/*
 * Lists recharge channels with an icon and a name, and passes the tapped channel to
 * channelClickListener. Rows come from the public channels list, which callers change and then
 * must notify about themselves.
 */
package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galviza.wallet.data.RechargeChannelData
import com.galviza.wallet.databinding.LayoutItemRechargeChannelDialogBinding
import app.util2.ImageLoader

class RechargeChannelListAdapter(val channelClickListener: (RechargeChannelData) -> Unit) :
    RecyclerView.Adapter<RechargeChannelListAdapter.RechargeChannelViewHolder>() {

    val channels = ArrayList<RechargeChannelData>()

    override fun getItemCount(): Int {
        return channels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeChannelViewHolder {
        return RechargeChannelViewHolder(LayoutItemRechargeChannelDialogBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        ))
    }

    override fun onBindViewHolder(holder: RechargeChannelViewHolder, position: Int) {
        // Errors during binding, such as a position past the end of channels, are caught and
        // ignored.
        runCatching {
            val item = channels[position]
            ImageLoader.load(holder.binding.tvOperatorIcon,item.payLogoUrl)
            holder.binding.tvName.text = item.payChannelName
            // The listener is set again on every bind and captures this entry, so a recycled row
            // reports the channel it currently shows.
            holder.itemView.setOnClickListener {
                channelClickListener.invoke(item)
            }
        }
    }

    class RechargeChannelViewHolder(val binding: LayoutItemRechargeChannelDialogBinding) :
        RecyclerView.ViewHolder(binding.root)
}
