/*
 * Renders game-center entries in a RecyclerView as two kinds of row: group headers and game rows.
 * getItemViewType returns each entry's type field, and onCreateViewHolder turns type 0 into a
 * header holder and any other value into a game holder that gets the adapter's click callback.
 * Each holder's bind checks the entry's subclass and does nothing when it does not match, so an
 * entry whose type and subclass disagree leaves its row unbound. List updates are diffed through
 * the companion's item callback, which compares whole entries by equality.
 */
package com.galviza.func.lantaren.ui.room.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.func.lantaren.data.GameCenterItemData
import com.galviza.func.lantaren.databinding.LayoutItemGameCenterGameGroupTitleBinding
import com.galviza.func.lantaren.databinding.LayoutItemGameCenterGameListBinding
import com.galviza.func.lantaren.ui.room.fragment.RoomFragmentClickListener
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.audiolive.common.utils.loadImage
import com.galviza.audiolive.common.utils.loadImageOrPlaceholder as loadImageWithPlaceholder

class MelsaLorCenterItemAdapter(private val onClick: (GameItemRp) -> Unit) : SimpleAdapter<GameCenterItemData>(diff) {
    /**
     * The value returned here reaches onCreateViewHolder as viewType, so only entries with type 0
     * get a header holder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<GameCenterItemData> {
        return when (viewType) {
            0 -> {
                MelsaLorGroupTitleViewModel(
                    binding = LayoutItemGameCenterGameGroupTitleBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            else -> {
                // Every view type other than 0 lands here, including unexpected values.
                MelsaLorItemViewModel(
                    binding = LayoutItemGameCenterGameListBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ),
                    onClick = onClick,
                )
            }
        }
    }

    /**
     * Header row holder that shows the group's title text and icon.
     */
    class MelsaLorGroupTitleViewModel(
        val binding: LayoutItemGameCenterGameGroupTitleBinding
    ) : SimpleAdapter.BaseViewHolder<GameCenterItemData>(binding.root) {
        override fun bind(item: GameCenterItemData?, payloads: MutableList<Any>?) {
            if (item is GameCenterItemData.GameGroupData) {
                binding.apply {
                    tvGroup.text = item.groupTitle
                    ivGroupIcon.loadImage(item.groupIcon)
                }
            }
        }
    }

    /**
     * Game row holder; it keeps the adapter's onClick so that a tap on the whole row reports that
     * row's game item.
     */
    class MelsaLorItemViewModel(
        val binding: LayoutItemGameCenterGameListBinding,
        val onClick: (GameItemRp) -> Unit,
    ) : SimpleAdapter.BaseViewHolder<GameCenterItemData>(binding.root) {

        override fun bind(item: GameCenterItemData?, payloads: MutableList<Any>?) {
            if (item is GameCenterItemData.GameItemData) {
                val gameItem = item.item
                // The small icon wins when it has content; for example, a null or "" littleIcon
                // falls back to icon.
                val url = if (gameItem.littleIcon.isNullOrEmpty()) gameItem.icon else gameItem.littleIcon
                val iconImage = binding.ivGameIcon
                val tagImage = binding.gameTag
                iconImage.loadImageWithPlaceholder(
                    url,
                    R.drawable.gradient_game_ic_place_holder,
                    R.drawable.gradient_game_ic_place_holder
                )
                binding.tvName.text = gameItem.gameName

                // This is set on every bind, not only for locked games, so a recycled row does not
                // keep the lock from an earlier item.
                binding.ivLock.isVisible = gameItem.isLocked

                // Visibility and the branch below use the same test, so the tag is shown only when
                // activityLink is non-empty, and only then are its image and listener set.
                tagImage.isVisible = !gameItem.activityLink.isNullOrEmpty()
                if (!gameItem.activityLink.isNullOrEmpty()) {
                    // 显示活动图标并设置点击事件
                    if (!TextUtils.isEmpty(gameItem.activityLabel)) {
                        // The background is cleared before the label image loads, so a gift
                        // drawable from an earlier bind does not show behind it.
                        tagImage.setBackgroundResource(0)
                        tagImage.loadImage(gameItem.activityLabel)
                    } else {
                        // The image is cleared so that only the default gift background shows.
                        tagImage.setImageDrawable(null)
                        tagImage.setBackgroundResource(R.drawable.user_game_gift)
                    }
                    tagImage.setOnClickListener(RoomFragmentClickListener(gameItem, 19))
                }

                // A new listener on each bind ties the tap to the current gameItem rather than the
                // first item this holder showed.
                binding.root.setOnClickListener {
                    onClick(gameItem)
                }
            }
        }

    }

    companion object {
        /**
         * Both callbacks use equals, so an entry whose data changes counts as a different item and
         * is removed and inserted rather than rebound in place.
         */
        val diff = object : DiffUtil.ItemCallback<GameCenterItemData>() {
            override fun areItemsTheSame(
                oldItem: GameCenterItemData,
                newItem: GameCenterItemData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: GameCenterItemData,
                newItem: GameCenterItemData
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
