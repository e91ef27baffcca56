/*
 * Keeps a reward row's binding so the adapter reaches its views directly.
 */
package com.galviza.gift.adapter

import androidx.recyclerview.widget.RecyclerView
import com.galviza.gift.databinding.ItemLuckyGiftRewardsBinding

class RewardViewHolder(val binding: ItemLuckyGiftRewardsBinding):
    RecyclerView.ViewHolder(binding.root)
