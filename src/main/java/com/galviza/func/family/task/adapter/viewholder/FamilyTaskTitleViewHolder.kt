package com.galviza.func.family.task.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.func.family.databinding.ItemFamilyTaskTitleBinding

/**
 * Holds the view of one group-title row, inflated from item_family_task_title without attaching it
 * to parent.
 */
class FamilyTaskTitleViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    ItemFamilyTaskTitleBinding.bind(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_family_task_title,
            parent,
            false
        )
    ).root
) {
    companion object {
        const val viewType = 0
    }
    /**
     * This is a Lazy object, not a delegated property, so callers read binding.value to get the
     * views.
     */
    val binding = lazy {
        ItemFamilyTaskTitleBinding.bind(itemView)
    }
}
