/*
 * Shows a list of UpgradeRightRp entries in which items with a non-negative level become badge
 * cells and all others become title rows. getItemViewType picks the row kind and
 * onCreateViewHolder inflates the matching holder. Both onBindViewHolder overloads let the base
 * class bind first, then overwrite the level-label and bottom backgrounds of badge cells based on
 * position parity. Each badge cell compares the adapter's fixed userLevel with the item's level to
 * decide whether the lock icon shows.
 */
package com.galviza.audiolive.common.dialog.adpter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickRouter
import com.soldaren.melnorix.R
import com.galviza.audiolive.MultiActionFunction
import com.galviza.audiolive.common.databinding.ItemBgdgeBinding
import com.galviza.audiolive.common.databinding.ItemBgdgeTitleBinding
import com.galviza.audiolive.common.network.Rp.GameLevelInfoRp.UpgradeRightRp
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.ui_component.adapter.SimpleAdapter.BaseViewHolder
import app.util2.ImageLoader

class BadgeListAdapter(
    private val userLevel: Int,
    private val onClick: (Any?) -> Unit,
) : SimpleAdapter<UpgradeRightRp>(
    diffCallback = object : DiffUtil.ItemCallback<UpgradeRightRp>() {
        /**
         * Only the badge URL is compared, and TextUtils.equals treats two nulls as equal. So an
         * item whose other fields change while its URL stays the same is reported as unchanged and
         * is not rebound by the diff.
         */
        override fun areContentsTheSame(oldItem: UpgradeRightRp, newItem: UpgradeRightRp): Boolean {
            return TextUtils.equals(oldItem.badgeUrl, newItem.badgeUrl)
        }

        /**
         * Level is the identity key, so two entries with the same level, such as two title rows
         * sharing a negative level, are treated by the diff as one item.
         */
        override fun areItemsTheSame(oldItem: UpgradeRightRp, newItem: UpgradeRightRp): Boolean {
            return oldItem.level == newItem.level
        }

    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UpgradeRightRp> {
        // 1 为勋章条目，其余为标题
        return when(viewType){
            1->{
                return ViewHolder(
                    binding = ItemBgdgeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                    ),
                    onClick = onClick,
                    userLevel = userLevel
                )
            } else->{
                return BadgeTitleViewHolder(
                    ItemBgdgeTitleBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ).root
                )
            }
        }
    }

    // A null item or a negative level gives type 0, a title row, and level 0 or above gives type
    // 1. For example, level -1 yields a title and level 3 yields a badge cell.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item != null && item.level >= 0) {
            1
        } else {
            0
        }
    }

    class ViewHolder(
        val binding: ItemBgdgeBinding,
        onClick: (Any?) -> Unit,
        private val userLevel: Int,
    ) : BaseViewHolder<UpgradeRightRp>(binding.root) {

        companion object {
            const val defaultType = 0
        }

        /**
         * The listener is attached once when the holder is created, not on every bind, and
         * ClickRouter receives this holder rather than a specific item.
         */
        init {
            itemView.setOnClickListener(ClickRouter(25, this, onClick))
        }

        override fun bind(data: UpgradeRightRp?, payloads: MutableList<Any>?) {
            val item = data ?: return
            binding.apply {
                ImageLoader.loadImage(ivBadge, item.badgeUrl)
                // String.format substitutes the item's level into the str_relation_lv pattern
                // using the default locale.
                tvLevel.text = String.format(
                    FwApp.app.resources.getString(R.string.str_relation_lv) ?: "",
                    item.level,
                )
                // 当前等级大于等于勋章等级，隐藏锁图标
                ivLock.isVisible = userLevel < item.level
            }
        }

    }

    class BadgeTitleViewHolder(view: View) : BaseViewHolder<UpgradeRightRp>(view) {

        override fun bind(data: UpgradeRightRp?, payloads: MutableList<Any>?) {
            // The title row takes no data from the item.
        }
    }

    // Adapter positions include title rows, so colouring alternates over all rows. Even positions
    // get the orange pair and odd positions the purple pair, so a title at position 0 makes the
    // badge at position 1 purple and the badge at position 2 orange.
    override fun onBindViewHolder(holder: BaseViewHolder<UpgradeRightRp>, position: Int) {
        super.onBindViewHolder(holder, position)
        val realPosition = position % 2
        if (holder is ViewHolder) {
            holder.binding.tvLevel.setBackgroundResource(
                if (realPosition == 0) {
                    R.drawable.user_game_badge_top_orange
                } else {
                    R.drawable.user_game_badge_top_purple
                }
            )
            holder.binding.vBottomBg.setBackgroundResource(
                if (realPosition == 0) {
                    R.drawable.user_game_badge_bottom_orange
                } else {
                    R.drawable.user_game_badge_bottom_purple
                }
            )
        }
    }

    // This payload variant repeats the same parity colouring, so binds that do not go through the
    // two-argument overload still end with the right backgrounds.
    override fun onBindViewHolder(holder: BaseViewHolder<UpgradeRightRp>, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val realPosition = position % 2
        if (holder is ViewHolder) {
            holder.binding.tvLevel.setBackgroundResource(
                if (realPosition == 0) {
                    R.drawable.user_game_badge_top_orange
                } else {
                    R.drawable.user_game_badge_top_purple
                }
            )
            holder.binding.vBottomBg.setBackgroundResource(
                if (realPosition == 0) {
                    R.drawable.user_game_badge_bottom_orange
                } else {
                    R.drawable.user_game_badge_bottom_purple
                }
            )
        }
    }
}
