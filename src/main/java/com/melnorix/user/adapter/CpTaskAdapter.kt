/*
 * Shows CP task entries in a RecyclerView with one row layout, each holding a task image loaded
 * from taskUrl plus a title and description. Identity and content are both judged by those three
 * shown fields. As a result, the base adapter's diffing sees an edited task as one removed row and
 * one added row rather than a changed one.
 */
package com.melnorix.user.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.LayoutItemCpTaskBinding
import com.melnorix.user.net.model.rp.CpTaskListItemRp
import com.galviza.ui_component.adapter.SimpleAdapter
import app.util2.ImageLoader

class CpTaskAdapter : SimpleAdapter<CpTaskListItemRp>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CpTaskListItemRp>() {
            override fun areItemsTheSame(
                oldItem: CpTaskListItemRp,
                newItem: CpTaskListItemRp
            ): Boolean {
                // Rows are matched by the fields they show, the same comparison as
                // areContentsTheSame.
                return areContentsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: CpTaskListItemRp,
                newItem: CpTaskListItemRp
            ): Boolean {
                // TextUtils.equals counts two nulls as equal, so entries missing the same fields
                // still match. Two distinct tasks with identical url, title and desc are treated
                // as the same row.
                return TextUtils.equals(oldItem.taskUrl, newItem.taskUrl) &&
                        TextUtils.equals(
                            oldItem.title,
                            newItem.title
                        ) && TextUtils.equals(
                    oldItem.desc,
                    newItem.desc
                )
            }

        }
    }

    /**
     * viewType is ignored, since the adapter has a single layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleAdapter.BaseViewHolder<CpTaskListItemRp> {
        val binding = LayoutItemCpTaskBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: LayoutItemCpTaskBinding
    ) : BaseViewHolder<CpTaskListItemRp>(binding.root) {
        override fun bind(item: CpTaskListItemRp?, list: MutableList<Any>?) {
            // A null item leaves the recycled row showing its earlier content.
            if (item == null) return
            // ic_default is given as both drawable arguments of the loader.
            ImageLoader.loadImage(
                binding.ivTask,
                item.taskUrl,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
            binding.tvTitle.text = item.title
            binding.tvContent.text = item.desc
        }
    }

}
