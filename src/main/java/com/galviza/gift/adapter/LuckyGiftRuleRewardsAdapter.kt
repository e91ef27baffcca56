/*
 * Shows a fixed list of reward entries in a RecyclerView, one row each with an icon, name and
 * description. onCreateViewHolder always returns RewardViewHolder, so onBindViewHolder casts the
 * holder without checking.
 */
package com.galviza.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.galviza.gift.data.RewardPoolList
import com.galviza.gift.databinding.ItemLuckyGiftRewardsBinding

class LuckyGiftRuleRewardsAdapter(val datas: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RewardViewHolder).apply {
            // Items are typed Any but must be RewardPoolList, and any other element throws
            // ClassCastException when its row is bound.
            val data = datas[position] as RewardPoolList
            ImageLoader.loadImage(binding.rewardIcon, data.imageUrl)
            binding.name.text = data.rewardName
            binding.desc.text = data.rewardDesc
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemLuckyGiftRewardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RewardViewHolder(binding)
    }

}
