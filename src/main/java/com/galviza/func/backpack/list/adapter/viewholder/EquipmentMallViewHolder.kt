/*
 * Wraps a ready-made view as a list row and carries only a view type constant.
 */
package com.galviza.func.backpack.list.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EquipmentMallViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    companion object {
        const val VIEW_TYPE_MALL = 0
    }
}
