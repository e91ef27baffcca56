/*
 * Holds one expired-equipment row inflated from item_equipment into the parent without attaching
 * it, since RecyclerView attaches rows itself.
 */
package com.galviza.func.backpack.list.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.func.backpack.databinding.ItemEquipmentBinding

class EquipmentExpiredViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    ItemEquipmentBinding.bind(
        LayoutInflater.from(parent.context).inflate(R.layout.item_equipment, parent, false)
    ).rootLayout
) {
    companion object {
        const val VIEW_TYPE_EXPIRED = 0
    }

    /**
     * The JVM getter is renamed so it does not clash with the explicit getBinding() below.
     */
    @get:JvmName("bindingLazy")
    val binding by lazy {
        ItemEquipmentBinding.bind(itemView)
    }

    fun getBinding() = binding
}
