/*
 * Inflates one reply-depth row and shows its reply depth, diamond income percent and diamond bonus
 * in three text views.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemImReplyDeepBinding
import com.galviza.audiolive.common.data.IMReplyDeep

class IMReplyDeepViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    ItemImReplyDeepBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) {
    /**
     * Creation is deferred to the first bindData and reuses the itemView already inflated in the
     * constructor.
     */
    private val binding by lazy { createBinding(this) }

    companion object {
        @JvmStatic
        fun createBinding(holder: IMReplyDeepViewHolder): ItemImReplyDeepBinding = ItemImReplyDeepBinding.bind(holder.itemView)
    }

    /**
     * A null deep sets all three texts to null, which clears the recycled row.
     */
    fun bindData(deep: IMReplyDeep?) {
        binding.tv1.text = deep?.replyDepth
        binding.tv2.text = deep?.diamondIncomePercent
        binding.tv3.text = deep?.diamondAdd
    }
}
