/*
 * Row holder for an owned theme that keeps the use callback so the adapter can attach it to the
 * use button when binding.
 */
package com.galviza.func.lantaren.ui.roomtheme.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.data.MyRoomTheme
import com.galviza.func.lantaren.databinding.LayoutRoomThemeMineItemBinding

class MineThemeViewHolder(parent: ViewGroup, onUseClick: (MyRoomTheme) -> Unit) :
    RecyclerView.ViewHolder(
    LayoutRoomThemeMineItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.layout_room_theme_mine_item, parent, false)).root
) {
    companion object{
        const val VIEW_TYPE = 0
    }
    val onUseClick: (MyRoomTheme) -> Unit = onUseClick

    /**
     * Bound to itemView on first access and reused by later binds of this holder.
     */
    val binding by lazy { LayoutRoomThemeMineItemBinding.bind(itemView) }
}
