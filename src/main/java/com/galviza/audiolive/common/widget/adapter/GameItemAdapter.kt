/*
 * Binds one page of game tiles, each showing an icon, a name, a level lock, an optional gift badge
 * and a background chosen by its slot. onCreateViewHolder fixes the tile size from the screen
 * width. A tap calls the constructor's onClick with the item and its position in this adapter.
 */
package com.galviza.audiolive.common.widget.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.LayoutItemGamePagerItemBinding
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.message.fragment.FragmentClickHandler
import app.util2.ImageLoader

class GameItemAdapter(
    private val onClick: (GameItemRp, Int) -> Unit
) : RecyclerView.Adapter<GameItemAdapter.GameItemViewHolder>() {
    val items = ArrayList<GameItemRp>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GameItemViewHolder, position: Int) {
        val item = items[position]
        holder.apply {
            // The listener is replaced on every bind, so it holds the current item and position.
            itemView.setOnClickListener { onClick(item, position) }
            ImageLoader.loadImage(
                binding.ivIcon,
                item.icon,
                R.drawable.gradient_game_ic_place_holder_top,
                R.drawable.gradient_game_ic_place_holder_top
            )
            binding.tvLock.text = "G.Lv\u2265${item.levelCondition}"
            binding.llLock.visibility =
                if (item.isLocked) View.VISIBLE else View.GONE
            // The gift view shows only when activityLink is set. Its image comes from
            // activityLabel if present, else from a fixed drawable.
            binding.ivGift.visibility = if (!TextUtils.isEmpty(item.activityLink)) View.VISIBLE else View.GONE
            if (!TextUtils.isEmpty(item.activityLabel)) {
                ImageLoader.loadLabel(binding.ivGift, item.activityLabel)
            } else {
                binding.ivGift.setBackgroundResource(R.drawable.user_game_gift)
            }
            binding.ivGift.setOnClickListener(FragmentClickHandler(item, 12))
            binding.tvName.text = item.gameName
            binding.tvName.isSelected = true
            // Under the three-column grid that GamePagerAdapter sets up, slots 1 and 4 are the
            // middle column of a six-tile page.
            if (position == 1 || position == 4) {
                binding.ivBottom.setImageResource(R.drawable.user_game_bottom_bg_blue)
            } else {
                binding.ivBottom.setImageResource(R.drawable.user_game_bottom_bg_purple)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameItemViewHolder {
        val binding = LayoutItemGamePagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // three items per row, 11dp kept free on each side of the screen
        val width = (ScreenUtils.getScreenWidth(parent.context) - ScreenUtils.dipToPx(parent.context, 11) * 2) / 3
        // For example, a screen width of 1080 and 33 from dipToPx(11) give (1080 - 66) / 3 = 338.
        binding.root.layoutParams.width = width
        // Height keeps a 110:164 shape on the width minus 8dp. With width 338 and dipToPx(8)
        // giving 24, (338 - 24) * 164 / 110 = 468 after integer division.
        binding.root.layoutParams.height = (width - ScreenUtils.dipToPx(parent.context, 8)) * 164 / 110
        return GameItemViewHolder(onClick, binding)
    }

    class GameItemViewHolder(val onClick: (GameItemRp, Int) -> Unit, val binding: LayoutItemGamePagerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
