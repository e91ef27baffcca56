package com.galviza.func.family.task.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.func.family.databinding.ItemFamilyTask2Binding

/**
 * Holds the views of one cumulative-task row, inflated from item_family_task2 without attaching it
 * to parent.
 */
class FamilyTask2ViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    ItemFamilyTask2Binding.bind(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_family_task2,
            parent,
            false
        )
    ).root
) {
    companion object {
        const val viewType = 0
    }
    /**
     * This binds the same itemView again on first access. The binding made in the constructor call
     * is not kept.
     */
    val binding by lazy {
        ItemFamilyTask2Binding.bind(itemView)
    }
}
