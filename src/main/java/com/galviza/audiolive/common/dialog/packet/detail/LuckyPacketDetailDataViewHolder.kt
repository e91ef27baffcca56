/*
 * Fills one row from a RedRecordDetail: bind saves the record in item first, then sets the avatar,
 * name and amount. The click handler made at construction holds this holder, so it can reach the
 * current item.
 */
package com.galviza.audiolive.common.dialog.packet.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.NavigationClickHandler
import com.galviza.audiolive.common.databinding.ItemLuckyPacketDetailBinding
import app.util2.ImageLoader
import app.redpacket.RedRecordResponse.RedRecordDetail

class LuckyPacketDetailDataViewHolder(
    val binding: ItemLuckyPacketDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    var item: RedRecordDetail? = null

    init {
        // This is set once per holder, not once per bind, so after recycling it depends on bind
        // having refreshed item.
        itemView.setOnClickListener(NavigationClickHandler(this, 23))
    }

    fun bind(riItem: RedRecordDetail?, payloads: MutableList<Any>) {
        item = riItem
        // A null record clears item and leaves the views showing the previous row's data.
        val newItem = riItem ?: return

        binding.run {
            val binding = this
            newItem.let { item->
                ImageLoader.load(binding.ivHeader, item.headAvatar)
                binding.tvName.text=item.nickName
                // The best packet gets the coin icon and a larger amount
                if (item.redBest == 1) {
                    binding.ivCoin.visibility = View.VISIBLE
                    binding.tvCount.textSize = 24f
                } else {
                    binding.ivCoin.visibility = View.GONE
                    binding.tvCount.textSize = 18f
                }
                binding.tvCount.text=item.redCoin
            }
        }
    }
}
