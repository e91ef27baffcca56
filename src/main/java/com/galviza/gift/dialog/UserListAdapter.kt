/*
 * Shows gift recipients as rows with an avatar, a home marker and two selection markers, and
 * reports row taps through onClick. The diff callback matches rows by userId. When only the
 * selection flag differs, it yields a "selected" payload, and bind then toggles just the two
 * selection views without reloading the avatar. Any other change rebinds the whole row.
 */
package com.galviza.gift.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.data.GiftUser
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.gift.databinding.ItemGiftNameBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class UserListAdapter(
    private val onClick: (GiftUser) -> Unit
) : SimpleAdapter<GiftUser>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<GiftUser> {
        // Every holder gets the same onClick, which receives the GiftUser bound to the tapped row.
        return ViewHolder(
            binding = ItemGiftNameBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick = onClick
        )
    }

    class ViewHolder(
        val binding: ItemGiftNameBinding,
        onClick: (GiftUser) -> Unit
    ) : SimpleAdapter.BaseViewHolder<GiftUser>(binding.root) {

        init {
            // The row's item is read at click time, so it is the user bound to the row even after
            // the list has shifted.
            itemView.setOnClickListener { item?.let(onClick) }
        }

        override fun bind(item: GiftUser?, payloads: MutableList<Any>?) {

            // A null item leaves the row's views as they were.
            item ?: return
            // With no payloads the whole row is bound.
            var rebindAll = payloads.isNullOrEmpty()
            if (!rebindAll) {
                // Each payload is checked. For example, ["selected"] updates only select and
                // select1, while any unknown payload forces a full rebind.
                payloads?.forEach {
                    when (it) {
                        "selected" -> {
                            binding.select.isVisible = item.selected
                            binding.select1.isVisible = item.selected
                        }
                        else -> rebindAll = true
                    }
                }
            }
            if (rebindAll) {
                binding.home.isVisible = item.isHome
                binding.iv.loadImageDefault(item.headAvatar)
                binding.select.isVisible = item.selected
                binding.select1.isVisible = item.selected
            }
        }

    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<GiftUser>() {
            override fun areItemsTheSame(oldItem: GiftUser, newItem: GiftUser): Boolean {
                // Rows are matched by userId alone, so two entries with the same id count as the
                // same row.
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: GiftUser, newItem: GiftUser): Boolean {
                // The selection flag, avatar and home flag decide whether a matched row is rebound.
                return oldItem.selected == newItem.selected &&
                    oldItem.headAvatar == newItem.headAvatar &&
                    oldItem.isHome == newItem.isHome
            }

            override fun getChangePayload(oldItem: GiftUser, newItem: GiftUser): Any? {
                // For example, selected going from false to true with the same avatar and home
                // flag gives "selected". If the avatar also changed, the default null payload from
                // DiffUtil.ItemCallback leads to a full rebind.
                if (oldItem.selected != newItem.selected &&
                    oldItem.headAvatar == newItem.headAvatar &&
                    oldItem.isHome == newItem.isHome
                ) {
                    return "selected"
                }
                return super.getChangePayload(oldItem, newItem)
            }
        }
    }
}
