/*
 * Fills the reward grid nested inside each recharge row, where each Reward shows an image loaded
 * from its url and its text as the count label.
 */
package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.data.Reward
import com.galviza.wallet.databinding.ItemWalletBackBinding

class RechargeListItemAdapter(extra: Any? = null) : SimpleAdapter<Reward>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleAdapter.BaseViewHolder<Reward> {
        return ViewHolder(ItemWalletBackBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(val binding: ItemWalletBackBinding) :
        SimpleAdapter.BaseViewHolder<Reward>(binding.root) {

        init {
            itemView.setOnClickListener {
            }
        }

        override fun bind(item: Reward?, payloads: MutableList<Any>?) {

            // A null item returns early and leaves the recycled views showing what they held
            // before.
            item ?: return
            binding.run {
                icon.loadImageDefault(item.url, 6)
                count.text = item.text
            }
        }
    }

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Reward>() {
            override fun areItemsTheSame(
                oldItem: Reward,
                newItem: Reward
            ): Boolean {
                // Identity here is full equality, so a Reward whose fields change is handled as
                // one item removed and a new one inserted, not as an in-place change.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Reward,
                newItem: Reward
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
