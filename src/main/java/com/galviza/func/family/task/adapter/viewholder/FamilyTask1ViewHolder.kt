/*
 * Holds the views of one interactive-task row. The constructor inflates item_family_task1 without
 * attaching it to parent, and binding binds the same itemView again on first access. owner keeps
 * the listener so that code given the holder can reach it.
 */
package com.galviza.func.family.task.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.func.family.databinding.ItemFamilyTask1Binding
import com.galviza.func.family.task.TaskClickListener

class FamilyTask1ViewHolder(
    parent: ViewGroup,
    owner: TaskClickListener
) : RecyclerView.ViewHolder(
    ItemFamilyTask1Binding.bind(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_family_task1,
            parent,
            false
        )
    ).root
) {
    companion object {
        /**
         * The adapter creates this holder for type 1002, not for this constant.
         */
        const val viewType = 0
    }
    val binding by lazy {
        ItemFamilyTask1Binding.bind(itemView)
    }
    val owner: TaskClickListener = owner
}
