/*
 * Holds a title row inflated from item_equipment_title into the parent without attaching it; its
 * views are reached through a binding built lazily from itemView on first access.
 */
package com.galviza.func.backpack.list.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.func.backpack.databinding.ItemEquipmentTitleBinding

class EquipmentTitleViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    ItemEquipmentTitleBinding.bind(
        LayoutInflater.from(parent.context).inflate(R.layout.item_equipment_title, parent, false)
    ).rootLayout
) {
    companion object {
        const val VIEW_TYPE_TITLE = 0
    }

    val binding by lazy {
        ItemEquipmentTitleBinding.bind(itemView)
    }
}
