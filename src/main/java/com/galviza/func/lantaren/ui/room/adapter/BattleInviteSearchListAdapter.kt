/*
 * Lists room search results as battle-invite rows, reusing the invite row layout with RoomInfo as
 * its data. DiffUtil treats rows with equal roomSystemId as the same room and rebinds one only
 * when the name, id, country, cover or online count changes. The holder keeps onClick in a field
 * and hands itself to a ClickActionListener on the invite button.
 */
package com.galviza.func.lantaren.ui.room.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemRoomBattleInviteBinding
import com.galviza.mall.fragment.ClickActionListener
import com.galviza.ui_component.adapter.SimpleAdapter
import app.util2.ImageLoader

class BattleInviteSearchListAdapter(@JvmField val onClick: (RoomInfo) -> Unit) : SimpleAdapter<RoomInfo>(
    diffCallback
) {
    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<RoomInfo>() {
            override fun areItemsTheSame(oldItem: RoomInfo, newItem: RoomInfo): Boolean {
                // Kotlin == is null-safe, so two rooms without a roomSystemId match each other.
                return oldItem.roomSystemId == newItem.roomSystemId
            }

            override fun areContentsTheSame(oldItem: RoomInfo, newItem: RoomInfo): Boolean {
                // onlinePeopleNum is compared with == here, not with TextUtils.equals as the text
                // fields are.
                return TextUtils.equals(oldItem.roomName, newItem.roomName)
                        && TextUtils.equals(oldItem.roomId, newItem.roomId)
                        && TextUtils.equals(oldItem.country, newItem.country)
                        && TextUtils.equals(oldItem.roomCover, newItem.roomCover)
                        && oldItem.onlinePeopleNum == newItem.onlinePeopleNum
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<RoomInfo> {
        // The row is inflated unattached, and the RecyclerView attaches it later.
        val binding = ItemRoomBattleInviteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BattleInviteSearchViewHolder(binding, onClick)
    }

    class BattleInviteSearchViewHolder(
        @JvmField val binding: ItemRoomBattleInviteBinding,
        onClick: (RoomInfo) -> Unit) : BaseViewHolder<RoomInfo>(binding.root) {
        @JvmField
        val onClick: (RoomInfo) -> Unit = onClick

        init {
            // The listener is attached once per holder, not on each bind.
            binding.btnInvite.setOnClickListener(ClickActionListener(this, 4))
        }

        override fun bind(data: RoomInfo?, payloads: MutableList<Any>?) {
            // When data is null, the row keeps its previous content.
            val rp = data ?: return
            with(rp) {
                // The flag lookup uses displayCountry. When that is null, or has no entry in
                // CountryCodeMaps.flags, the country label is hidden.
                displayCountry?.let { country ->
                    val name = CountryCodeMaps.flags[country]
                    binding.tvCountry.text = name // 国家名称
                    binding.tvCountry.visibility = if (TextUtils.isEmpty(name)) View.GONE else View.VISIBLE // 隐藏国家文字
                } ?: run {
                    binding.tvCountry.text = null
                    binding.tvCountry.visibility = View.GONE
                }

                binding.tvRoomName.text = roomName

                // orEmpty keeps a null roomId from being printed as "null" in the id text.
                binding.tvRoomId.text = FwApp.app.getString(R.string.room_battle_room_id).format(roomId.orEmpty())

                // The count text comes from RoomInfo's own formatOnlineNum, not from the raw
                // field.
                binding.tvOnlineNum.text = formatOnlineNum() // 人气

                // With an empty cover path, ImageLoader shows the ic_default image.
                ImageLoader.load(binding.ivCover, roomCover.orEmpty(), R.drawable.ic_default, R.drawable.ic_default)

                ImageLoader.loadDrawable(R.drawable.gif_online, binding.ivOnline)
            }
        }
    }
}
