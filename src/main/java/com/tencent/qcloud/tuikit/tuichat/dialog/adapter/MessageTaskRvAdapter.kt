/*
 * Shows a flat list of task rows, one per MessageTaskInfo. setData replaces the whole backing list
 * and redraws every row. onCreateViewHolder inflates the row layout, and onBindViewHolder hands
 * the item at each position to the holder, which fills in the status label, name, icon and reward
 * text.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemMessageTaskListBinding
import com.tencent.qcloud.tuikit.tuichat.model.MessageTaskInfo
import com.galviza.audiolive.common.utils.loadImageOrHide

class MessageTaskRvAdapter : RecyclerView.Adapter<MessageTaskRvAdapter.MessageTaskRvViewHolder>() {
    private val mData: MutableList<MessageTaskInfo> = ArrayList()

    override fun getItemCount(): Int {
        return mData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<MessageTaskInfo>?) {
        mData.clear()
        list?.let {
            mData.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MessageTaskRvViewHolder, position: Int) {
        // A position outside the list is skipped, so the recycled row keeps its previous content.
        if (position in mData.indices) {
            holder.bindData(mData[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageTaskRvViewHolder {
        val binding = ItemMessageTaskListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageTaskRvViewHolder(binding)
    }

    class MessageTaskRvViewHolder(private val binding: ItemMessageTaskListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: MessageTaskInfo) {
            // Only status 0 gets str_doing with the color_ef4034 tint; any other value, for
            // example 1 or -1, shows done with color_1db270. Both branches set the tint, so a
            // recycled row never keeps the other state's color.
            if (item.status == 0){
                binding.tvStatus.setText(R.string.str_doing)
                binding.tvStatus.backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(itemView.resources, R.color.color_ef4034, null))
            }else{
                binding.tvStatus.setText(R.string.done)
                binding.tvStatus.backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(itemView.resources, R.color.color_1db270, null))
            }

            binding.tvTaskName.text = item.taskName
            // ic_default is passed for both drawable arguments.
            binding.ivIcon.loadImageOrHide(item.taskLogo, com.soldaren.melnorix.R.drawable.ic_default, com.soldaren.melnorix.R.drawable.ic_default)
            binding.tvReward.text = item.rewardContent
        }
    }
}
