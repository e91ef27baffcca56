/*
 * Shows purchasable room themes from MallDetails entries, diffing lists by purchase id and equals.
 * Each RoomThemeViewHolder carries the buy callback. Binding loads the image, shows the first tip
 * as a tag and picks a currency icon. It builds the price line from the formatted price and a day
 * count taken from the hours.
 */
package com.galviza.func.lantaren.ui.roomtheme.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.func.lantaren.ui.roomtheme.adapter.viewholder.RoomThemeViewHolder
import com.galviza.message.fragment.FragmentClickHandler

class RoomThemeAdapter(private val onBuyClick: (MallDetails) -> Unit) : ListAdapter<MallDetails, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<MallDetails>() {
    /**
     * Same purchaseId keeps the row identity, so content changes rebind it in place.
     */
    override fun areItemsTheSame(oldItem: MallDetails, newItem: MallDetails): Boolean {
        return oldItem.purchaseId == newItem.purchaseId
    }

    override fun areContentsTheSame(oldItem: MallDetails, newItem: MallDetails): Boolean {
        return oldItem == newItem
    }

}) {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return RoomThemeViewHolder(parent,onBuyClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?:return
        if (holder is RoomThemeViewHolder){
            ImageLoader.loadImage(holder.binding.picture.context, item.url, holder.binding.picture,R.drawable.ic_default ,R.drawable.ic_default )
            // Only the first tip's description is used; null tips, an empty list or empty text
            // hide the tag.
            val tagStr = item.tips?.firstOrNull()?.tipDesc
            holder.binding.tagText.text = tagStr
            holder.binding.tagText.visibility = if (tagStr.isNullOrEmpty()) View.GONE else View.VISIBLE
            // currency type: 1 coin, 2 diamond, 3 game coin, 4 red diamond
            holder.binding.currencyIcon.setImageResource(when(item.currency){
                1 -> R.drawable.ic_coin_16
                2 -> R.drawable.icon_diamonds
                3 -> R.drawable.icon_game_coin
                4 -> R.drawable.ic_red_diamond
                else -> {
                    0
                }
            })

            // Hours are divided by 24 for the price text, e.g. 72 hours gives 3.
            val day = item.activeEffectiveHours.div(24)
            val price = item.price.formatNumber()
            holder.binding.priceText.text = holder.itemView.context.getString(R.string.room_theme_price, price, day.toString())

            // Listeners are replaced on every bind so the callback and click handler get the item
            // currently shown.
            holder.binding.buyButton.setOnClickListener { holder.onBuyClick.invoke(item) }
            holder.binding.picture.setOnClickListener(FragmentClickHandler(item, 10))
        }
    }
}
