/*
 * Binds GameInfo2 entries into list rows, each showing a background image, an icon and a name, and
 * reports taps through the onClick callback given to the adapter. diffCallback is handed to
 * SimpleAdapter and decides which old and new entries are the same row: it matches on game id plus
 * link.
 */
package com.galviza.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.galviza.game.databinding.ItemTogetherPlayGameBinding
import com.galviza.ui_component.adapter.SimpleAdapter
import app.util2.ImageLoader
import app.game.model.GameInfo2

/**
 * 一起玩游戏列表适配器
 */
class GameTogetherListAdapter(
    val onClick: (GameInfo2?) -> Unit
) : SimpleAdapter<GameInfo2>(diffCallback) {

    /**
     * Every row is built with the adapter's single onClick, so all rows report to the same
     * callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ItemTogetherPlayGameBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
            ViewHolder(binding, onClick)
        }

    class ViewHolder(
        val binding: ItemTogetherPlayGameBinding,
        onClick: (GameInfo2?) -> Unit
    ) : BaseViewHolder<GameInfo2>(binding.root) {

        init {
            itemView.setOnClickListener {
                // The item is read when the click happens, so the callback gets the row's current
                // game.
                onClick(item)
            }
        }

        /**
         * A null item returns before anything is set, so the row keeps whatever it was last bound
         * to.
         */
        override fun bind(item: GameInfo2?, payloads: MutableList<Any>?) {
            item ?: return
            ImageLoader.load(binding.ivGameBg, item.backImgBg)
            ImageLoader.load(binding.ivGameImg, item.backImgIcon)
            binding.tvGameName.text = item.name
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<GameInfo2>() {
            override fun areItemsTheSame(oldItem: GameInfo2, newItem: GameInfo2): Boolean {
                // Two entries are the same row only when both gameId and link match; for example,
                // equal ids with different links count as one row removed and another inserted.
                return oldItem.gameId == newItem.gameId && oldItem.link == newItem.link
            }

            override fun areContentsTheSame(oldItem: GameInfo2, newItem: GameInfo2): Boolean {
                // A matched row is redrawn only when equals reports a difference between the old
                // and new entry.
                return oldItem == newItem
            }
        }
    }
}
