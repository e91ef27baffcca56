/*
 * Renders GameInfo2 entries as cells showing a cover image and a name, and reports taps through
 * the constructor callback. Each cell's ViewHolder is built from ItemGameCenterBinding and gets
 * that callback, and DiffUtil picks which cells to rebind when a new list arrives.
 */
package com.galviza.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.loadImage
import com.galviza.game.databinding.ItemGameCenterBinding
import com.galviza.ui_component.adapter.SimpleAdapter
import app.game.model.GameInfo2

class GameCenterListAdapter(private val onClick: (GameInfo2?) -> Unit) :
    SimpleAdapter<GameInfo2>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<GameInfo2>() {

            override fun areItemsTheSame(oldItem: GameInfo2, newItem: GameInfo2): Boolean {
                // Identity needs both gameId and link to match, so a game whose link changed is
                // treated as a removal plus an insertion, not an update.
                return oldItem.gameId == newItem.gameId && oldItem.link == newItem.link
            }

            override fun areContentsTheSame(oldItem: GameInfo2, newItem: GameInfo2): Boolean {
                // Uses GameInfo2's equals, so any field it compares that differs triggers a
                // rebind.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemGameCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }

    class ViewHolder(
        private val binding: ItemGameCenterBinding,
        onClick: (GameInfo2?) -> Unit
    ) : SimpleAdapter.BaseViewHolder<GameInfo2>(binding.root) {

        init {
            // The listener is attached once per holder and reads item at tap time, so it reports
            // the game the holder currently shows.
            itemView.setOnClickListener { onClick.invoke(item) }
        }

        override fun bind(bean: GameInfo2?, payloads: MutableList<Any>?) {
            // With a null bean, the cell keeps whatever image and name it showed before.
            bean ?: return
            binding.cover.loadImage(
                bean.coverUrl,
                placeholderResId = R.drawable.ic_default_long,
                errorResId = R.drawable.ic_default_long
            )
            binding.name.text = bean.name
        }
    }

}
