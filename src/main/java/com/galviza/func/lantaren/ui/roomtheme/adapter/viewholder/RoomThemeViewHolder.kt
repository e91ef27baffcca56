/*
 * Row holder for a shop theme that keeps the buy callback so the adapter can attach it to the buy
 * button when binding.
 */
package com.galviza.func.lantaren.ui.roomtheme.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.func.lantaren.databinding.LayoutRoomThemeItemBinding

class RoomThemeViewHolder(
    parent: ViewGroup,
    onBuyClick: (MallDetails) -> Unit
) :
    RecyclerView.ViewHolder(
    LayoutRoomThemeItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.layout_room_theme_item, parent, false)).root
) {
    companion object{
        const val VIEW_TYPE = 0
    }
    val onBuyClick: (MallDetails) -> Unit = onBuyClick

    /**
     * Created on first access from itemView, then reused on every later bind.
     */
    val binding by lazy { LayoutRoomThemeItemBinding.bind(itemView) }
}
