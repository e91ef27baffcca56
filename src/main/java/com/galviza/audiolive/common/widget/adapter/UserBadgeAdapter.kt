/*
 * Shows a row of badge images, each item being the image source string handed to ImageLoader.
 * Every cell gets the same size in dp from the constructor, and list updates go through the shared
 * string diff callback.
 */
package com.galviza.audiolive.common.widget.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.ItemCommonUserBadgeBinding
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.ui_component.adapter.SimpleAdapter
import app.util2.ImageLoader

class UserBadgeAdapter(
    val width: Int? = 16,
    val height: Int? = 16,
) : SimpleAdapter<String>(
    diffCallback
) {

    companion object {
        private const val DEFAULT_INT = 16

        /**
         * Both checks compare the whole string, null-safe through TextUtils.equals. An edited
         * source therefore counts as a removal plus an insertion, not an in-place change.
         */
        val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                return TextUtils.equals(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                return TextUtils.equals(oldItem, newItem)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<String> {
        val binding = ItemCommonUserBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams.also {
            // width and height are dp values, and a null one falls back to DEFAULT_INT, so passing
            // null gives a 16 by 16 dp cell.
            it.width = ScreenUtils.dipToPx(parent.context, width ?: DEFAULT_INT)
            it.height = ScreenUtils.dipToPx(parent.context, height ?: DEFAULT_INT)
        }
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemCommonUserBadgeBinding) : SimpleAdapter.BaseViewHolder<String>(binding.root) {
        override fun bind(item: String?, payloads: MutableList<Any>?) {
            ImageLoader.loadImage(binding.ivBadge, item, R.drawable.ic_default, R.drawable.ic_default)
        }
    }
}
