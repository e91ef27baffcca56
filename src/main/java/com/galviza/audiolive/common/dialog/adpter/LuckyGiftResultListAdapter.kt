/*
 * Lists lucky gift results, with one row per entry showing an avatar and the award prefixed by a
 * plus sign. The diff matches rows by user ID together with avatar URL and rebinds a row when ==
 * reports a difference. Each holder forwards taps through ClickDispatcher with the callback given
 * to the adapter.
 */
package com.galviza.audiolive.common.dialog.adpter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import com.galviza.audiolive.common.data.LuckyGiftResult
import com.galviza.audiolive.common.databinding.ItemLuckyGiftResultDetailBinding
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.ui_component.adapter.SimpleAdapter.BaseViewHolder

class LuckyGiftResultListAdapter(
    private val onClick:(LuckyGiftResult)->Unit,
) : SimpleAdapter<LuckyGiftResult>(
    diffCallback = object : DiffUtil.ItemCallback<LuckyGiftResult>() {
        override fun areContentsTheSame(oldItem: LuckyGiftResult, newItem: LuckyGiftResult): Boolean {
            return oldItem == newItem
        }

        /**
         * Both userId and headAvatar must match, so an entry whose avatar URL changes is handled
         * as a removal plus an insertion rather than an in-place update.
         */
        override fun areItemsTheSame(oldItem: LuckyGiftResult, newItem: LuckyGiftResult): Boolean {
            return oldItem.userId == newItem.userId &&oldItem.headAvatar == newItem.headAvatar
        }

    },
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LuckyGiftResult> {
        return ViewHolder(
            binding = ItemLuckyGiftResultDetailBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            onClick
        )
    }

    class ViewHolder(
        private val binding: ItemLuckyGiftResultDetailBinding,
        onClick:(LuckyGiftResult) -> Unit,
    ) : BaseViewHolder<LuckyGiftResult>(binding.root) {

        companion object {
            const val defaultType = 0
        }

        /**
         * The listener is registered once per holder at creation, and ClickDispatcher receives
         * this holder and the typed callback.
         */
        init {
            itemView.setOnClickListener(ClickDispatcher(23,this,onClick))
        }
        override fun bind(data: LuckyGiftResult?, payloads: MutableList<Any>?) {
            val dataBean = data ?: return
            binding.ivHeader.setHeaderUrl(dataBean.headAvatar)
            // The award is shown as-is after a literal plus, so an award of 50 becomes "+50" with
            // no number formatting.
            binding.tvCoin.text = "+${dataBean.award}"
        }

    }
}
