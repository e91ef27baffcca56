/*
 * Renders one lucky-packet row: the sender's avatar and name, either a remaining/total counter or
 * a finished marker, and one action button whose label, background and click target depend on the
 * packet's status. Clicks don't call the dispatchers directly. They go through the callback that
 * bind stores on the item itself, and each bind replaces that callback.
 */
package com.galviza.audiolive.common.dialog.packet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.ItemLuckyPacketListBinding
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.framework.base.FwApp
import app.util2.ImageLoader

class PacketDataViewHolder(val binding: ItemLuckyPacketListBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LuckyPacketData?, payloads: MutableList<Any>) {
        // Paging placeholders arrive as null; the row's text and click action are cleared until the real item loads.
        if (item == null) {
            binding.tvName.text = ""
            binding.tvLeft.text = ""
            binding.tvStatus.setOnClickListener(null)
            return
        }

        // The local names differ from the binding ids: tvRedCount shows the user name, tvReceive
        // the counter, tvStatus is the finished marker, and tvDes is the action button.
        val ivAvatar = this.binding.ivHeader
        val tvRedCount = binding.tvName
        val tvReceive = binding.tvLeft
        val tvStatus = binding.tvFinished
        val tvDes = binding.tvStatus

        ImageLoader.loadImage(ivAvatar,item.headerAvatar)
        tvRedCount.text = item.userName
        // When no packets are left, the finished marker is shown. Otherwise the counter is shown,
        // so lastNum 3 and totalNum 10 display as 3/10. INVISIBLE keeps each view's space, so the
        // row layout doesn't shift.
        if ( item.lastNum == 0){
            tvReceive.visibility = View.INVISIBLE
            tvStatus.visibility = View.VISIBLE
        }else{
            tvReceive.visibility = View.VISIBLE
            tvStatus.visibility = View.INVISIBLE
            tvReceive.text = "${item.lastNum}/${item.totalNum}"
        }

        // Claim opens the claim dialog, Check the packet's details.
        item.callbackItem = object : LuckyPacketData.ItemCallback {
            override fun onClaimClick(item: LuckyPacketData) = app.click.ClickDispatcher(11, this@PacketDataViewHolder, item).onClick(tvDes)
            override fun onDetailClick(item: LuckyPacketData) = app.ui.dispatch.ClickDispatcher(8, this@PacketDataViewHolder, item).onClick(tvDes)
        }
        // Status 1 gets the claim button. Status 2 and any other value get the check button.
        if (item.redStatus == 2) {
            tvDes.text = FwApp.instance.resources.getString(R.string.lp_check) ?: ""
            tvDes.setBackgroundResource(R.drawable.bg_lucky_packet_detail)
            tvDes.setOnClickListener { item.callbackItem?.onDetailClick(item) }
        } else if (item.redStatus == 1) {
            tvDes.text = FwApp.instance.resources.getString(R.string.lp_claim) ?: ""
            tvDes.setBackgroundResource(R.drawable.bg_lucky_packet_receive)
            tvDes.setOnClickListener { item.callbackItem?.onClaimClick(item) }
        } else {
            tvDes.text = FwApp.instance.resources.getString(R.string.lp_check) ?: ""
            tvDes.setBackgroundResource(R.drawable.bg_lucky_packet_detail)
            tvDes.setOnClickListener { item.callbackItem?.onDetailClick(item) }
        }
    }

    companion object {
        const val VIEW_TYPE = 0

    }
}
