/*
 * Shows FamilyTask items as title rows, interactive-task rows with a get/received/go button, and
 * cumulative-task rows, with an empty row as fallback. getItemViewType reads each item's viewType,
 * onCreateViewHolder picks a holder by that number, and onBindViewHolder fills the row according
 * to the holder's class. The owning fragment is kept as a TaskClickListener and handed to each
 * interactive-task holder.
 */
package com.galviza.func.family.task.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.melnorix.user.helper.ClickDispatcher
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.func.family.data.FamilyTask
import com.galviza.func.family.task.FamilyTaskFragment
import com.galviza.func.family.task.TaskClickListener
import com.galviza.func.family.task.adapter.viewholder.FamilyTask1ViewHolder
import com.galviza.func.family.task.adapter.viewholder.FamilyTask2ViewHolder
import com.galviza.func.family.task.adapter.viewholder.FamilyTaskTitleViewHolder

class FamilyTaskAdapter(
    owner: FamilyTaskFragment
) : ListAdapter<FamilyTask, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<FamilyTask>() {
        /**
         * Both checks use full equality, so an item whose fields change is treated as removed and
         * re-inserted, not updated in place.
         */
        override fun areItemsTheSame(oldItem: FamilyTask, newItem: FamilyTask): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FamilyTask, newItem: FamilyTask): Boolean {
            return oldItem == newItem
        }

    }
) {
    // Stored as the interface type, so holders and rows see only the click-listener side of the
    // fragment.
    val owner: TaskClickListener = owner

    override fun getItemViewType(position: Int): Int {
        // A null item or null viewType gives 0, which onCreateViewHolder turns into an empty row.
        return getItem(position)?.viewType ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If an item lacks the data for its row kind, the bind stops early, and a recycled holder
        // keeps whatever it showed before.
        val item = getItem(position) ?: return
        if (holder is FamilyTaskTitleViewHolder) {
            // binding on this holder is a Lazy, so .value builds the binding on first use.
            holder.binding.value.titleText.setText(item.groupTitle)
        } else if (holder is FamilyTask1ViewHolder) {
            val interactive = item.interactive ?: return
            holder.binding.nameText.text = interactive.taskName
            ImageLoader.loadImage(holder.binding.iconView, interactive.url, R.drawable.ic_default, R.drawable.ic_default)
            // A missing experience value shows as +0. A value of 30 shows as +30.
            holder.binding.expText.text = "+" + (interactive.experienceValue ?: 0L)
            // isReceive 1 shows the get button and 2 shows received. Any other value shows go.
            when (interactive.isReceive) {
                1 -> {
                    // get
                    holder.binding.rightText.setBackgroundResource(R.drawable.bg_btn_task_get)
                    holder.binding.rightText.setText(R.string.get)
                    holder.binding.rightText.setGradientColors(
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#FFFFFF")
                    )
                }
                2 -> {
                    // received
                    holder.binding.rightText.setBackgroundResource(R.drawable.bg_btn_task_received)
                    holder.binding.rightText.setText(R.string.received)
                    holder.binding.rightText.setGradientColors(
                        Color.parseColor("#66333333"),
                        Color.parseColor("#66333333")
                    )
                }
                else -> {
                    // go
                    holder.binding.rightText.setBackgroundResource(R.drawable.bg_btn_task_go)
                    holder.binding.rightText.setText(R.string.go)
                    holder.binding.rightText.setGradientColors(
                        Color.parseColor("#BA36FE"),
                        Color.parseColor("#3C96ED")
                    )
                }
            }
            // A new listener is set on every bind and replaces the one for the holder's previous
            // item, so a click always refers to the task currently shown.
            holder.binding.rightText.setOnClickListener(ClickDispatcher(12, interactive, holder))
        } else if (holder is FamilyTask2ViewHolder) {
            val cumulative = item.cumulative ?: return
            holder.binding.nameText.text = cumulative.taskName
            ImageLoader.loadImage(holder.binding.picView, cumulative.url, R.drawable.ic_default, R.drawable.ic_default)
            ImageLoader.loadImage(holder.binding.coinIcon, cumulative.iconUrl, R.drawable.ic_default, R.drawable.ic_default)
            // fromText is followed by "=", and toText goes in its own field. Missing texts become
            // empty, so a null fromText shows just "=".
            holder.binding.coinValueText.text = "${cumulative.fromText ?: ""}="
            holder.binding.expValueText.text = cumulative.toText ?: ""
            // A null experience value is formatted as 0.
            holder.binding.expRightText.text = "+" + ViewUtils2.formatCount(cumulative.experienceValue ?: 0L)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the fallback branch uses the LayoutInflater receiver. The other holders inflate
        // their own layouts from parent.
        val rootView = LayoutInflater.from(parent.context).run {
            when (viewType) {
                // These numbers must match the viewType values carried by the items. Any other
                // value makes an empty row.
                1001 -> {
                    FamilyTaskTitleViewHolder(parent)
                }
                1002 -> {
                    FamilyTask1ViewHolder(parent, owner)
                }
                1003 -> {
                    FamilyTask2ViewHolder(parent)
                }
                else -> {
                    // This is inflated with no parent, so the root's layout params are not
                    // applied. The cast requires item_empty's root to be a FrameLayout.
                    val view = inflate(R.layout.item_empty, null, false)
                        ?: throw NullPointerException("rootView")
                    EmptyViewHolder(view as FrameLayout)
                }
            }
        }
        return rootView
    }

    // This holder has no binding, and onBindViewHolder matches none of its branches, so these rows
    // stay as inflated.
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
