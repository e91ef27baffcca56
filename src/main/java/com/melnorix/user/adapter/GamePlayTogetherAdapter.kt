/*
 * Binds play-together room rows into a list whose updates are diffed by the companion's
 * diffCallback. onCreateViewHolder inflates a row and hands the adapter's onClick to a ViewHolder,
 * whose click listener is set once in init and reports the last bound item with its position at
 * click time. bind redraws every view on each call, so recycled rows never keep another room's
 * state. diffCallback matches rows by roomId and counts a row unchanged only when all five fields
 * bind displays are equal.
 */
package com.melnorix.user.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemPlayTogetherBinding
import com.melnorix.user.net.model.rp.GamePlayTogetherRp
import com.galviza.ui_component.adapter.SimpleAdapter
import app.util2.ImageLoader

/**
 * Adapter for the play-together room list. Each row's click reports its item and position to the
 * holder and the constructor's onClick.
 */
class GamePlayTogetherAdapter(val onClick: (GamePlayTogetherRp.GamePlayTogetherItemRp, Int) -> Unit)
    : SimpleAdapter<GamePlayTogetherRp.GamePlayTogetherItemRp>(diffCallback) {

    class ViewHolder(
        val binding: ItemPlayTogetherBinding,
        onClick: (GamePlayTogetherRp.GamePlayTogetherItemRp, Int) -> Unit
    ) : SimpleAdapter.BaseViewHolder<GamePlayTogetherRp.GamePlayTogetherItemRp>(binding.root) {

        /** The row last bound; clicks report it with the holder's position. */
        private var boundItem: GamePlayTogetherRp.GamePlayTogetherItemRp? = null

        init {
            itemView.setOnClickListener {
                // Clicks before the first non-null bind are ignored; a null bind returns early and
                // leaves boundItem unchanged.
                val item = boundItem ?: return@setOnClickListener
                // The position is read at click time, so it follows moves made after binding;
                // RecyclerView reports NO_POSITION (-1) while the row is being removed.
                onClick(item, bindingAdapterPosition)
            }
        }

        override fun bind(item: GamePlayTogetherRp.GamePlayTogetherItemRp?, payloads: MutableList<Any>?) {
            if (item == null) return
            boundItem = item
            binding.apply {
                // The online indicator is the same for every row and does not depend on the item.
                ImageLoader.loadDrawable(R.drawable.gif_online, ivOnline)
                ImageLoader.load(
                    ivRoom,
                    item.roomCover,
                    R.drawable.gradient_game_ic_place_holder_top,
                    R.drawable.gradient_game_ic_place_holder_top
                )
                val icon = item.gameIcon
                // Both null and blank values such as "  " hide the icon; INVISIBLE keeps its space
                // so the room name and count do not shift.
                if (icon.isNullOrBlank()) {
                    ivGame.visibility = View.INVISIBLE
                } else {
                    // Must be set explicitly because a recycled holder may still be INVISIBLE from
                    // a previous row without an icon.
                    ivGame.visibility = View.VISIBLE
                    ImageLoader.load(
                        ivGame,
                        item.gameIcon,
                        R.drawable.default_place_holder,
                        R.drawable.default_place_holder
                    )
                }
                // The raw count is shown, so 12 becomes "12" with no formatting.
                tvOnlineNum.text = item.onlinePeopleNum.toString()
                tvRoomName.text = item.roomName
                // Lock icon is shown only for rooms that need permission to enter
                ivLock.visibility =
                    if (item.enterRoomPermission == 2) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<GamePlayTogetherRp.GamePlayTogetherItemRp>() {
            override fun areItemsTheSame(
                oldItem: GamePlayTogetherRp.GamePlayTogetherItemRp,
                newItem: GamePlayTogetherRp.GamePlayTogetherItemRp
            ): Boolean {
                // TextUtils.equals treats two nulls as equal, so rows whose roomId is null all
                // match each other.
                return TextUtils.equals(oldItem.roomId, newItem.roomId)
            }

            override fun areContentsTheSame(
                oldItem: GamePlayTogetherRp.GamePlayTogetherItemRp,
                newItem: GamePlayTogetherRp.GamePlayTogetherItemRp
            ): Boolean {
                // Lists exactly the fields bind shows; a field added to bind must be added here
                // too, or changes to it will not trigger a rebind.
                return TextUtils.equals(oldItem.roomName, newItem.roomName)
                        && TextUtils.equals(oldItem.roomCover, newItem.roomCover)
                        && TextUtils.equals(oldItem.gameIcon, newItem.gameIcon)
                        && oldItem.onlinePeopleNum == newItem.onlinePeopleNum
                        && oldItem.enterRoomPermission == newItem.enterRoomPermission
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<GamePlayTogetherRp.GamePlayTogetherItemRp> {
        val binding = ItemPlayTogetherBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder shares the one onClick given to the adapter's constructor.
        return ViewHolder(binding, onClick)
    }
}
