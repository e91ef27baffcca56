/*
 * Shows one page per MessageTaskConfigInfo, each with a title, subtitle, two column headers and a
 * nested task list. Each holder owns its own MessageTaskRvAdapter. Binding attaches that adapter
 * to the page's inner RecyclerView and refills it with the page's taskInfoList.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mars.xlog.Log
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemMessageChatTaskVpBinding
import com.tencent.qcloud.tuikit.tuichat.model.MessageTaskConfigInfo

class MessageTaskVpAdapter : RecyclerView.Adapter<MessageTaskVpAdapter.MessageTaskVpViewHolder>() {
    private val mData: MutableList<MessageTaskConfigInfo> = ArrayList()

    override fun getItemCount(): Int {
        return mData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<MessageTaskConfigInfo>?) {
        mData.clear()
        list?.let {
            mData.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MessageTaskVpViewHolder, position: Int) {
        // Any exception thrown while binding, such as one from an out-of-range position, is caught
        // and logged. The page keeps whatever it showed before.
        try {
            val info = mData[position]
            holder.binding.apply {
                tvTitle.text = info.title
                tvSubTitle.text = info.subtitle
                // The headers come from the first two entries of columnTitle; a null list or a
                // missing entry sets the text to null.
                listTitle1.text = info.columnTitle?.getOrNull(0)
                listTitle2.text = info.columnTitle?.getOrNull(1)
                // The adapter and a new LinearLayoutManager are set again on every bind, including
                // when a holder is rebound to another page.
                rvTask.adapter = holder.rvAdapter
                rvTask.layoutManager = LinearLayoutManager(holder.itemView.context)
                holder.rvAdapter.setData(info.taskInfoList)
            }
        }catch (e: Exception){
            Log.e("jdoe", e.message)

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageTaskVpViewHolder {
        val binding = ItemMessageChatTaskVpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageTaskVpViewHolder(binding)
    }

    class MessageTaskVpViewHolder(val binding: ItemMessageChatTaskVpBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder, so pages never share task rows.
         */
        val rvAdapter = MessageTaskRvAdapter()

    }
}
