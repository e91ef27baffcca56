/*
 * Shows battle invitations in a RecyclerView list: each row gets its room's flag lookup, name,
 * formatted id, popularity text and cover. DiffUtil matches rows by roomSystemId and redraws a row
 * only when one of the five shown strings changes. Each holder keeps the click lambda in a field
 * and hands itself to a ViewClickDispatcher on the invite button.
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
import com.galviza.func.lantaren.api.model.rp.BattleInvitationRp
import com.galviza.func.lantaren.databinding.ItemRoomBattleInviteBinding
import com.galviza.func.lantaren.ui.widget.ViewClickDispatcher
import com.galviza.ui_component.adapter.SimpleAdapter
import app.util2.ImageLoader

class BattleInviteListAdapter(@JvmField val onClick: (BattleInvitationRp) -> Unit) : SimpleAdapter<BattleInvitationRp>(
    diffCallback
) {
    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<BattleInvitationRp>() {
            // TextUtils.equals is null-safe, so two invitations that both lack a roomSystemId
            // count as the same item.
            override fun areItemsTheSame(oldItem: BattleInvitationRp, newItem: BattleInvitationRp): Boolean {
                return TextUtils.equals(oldItem.roomSystemId, newItem.roomSystemId)
            }

            // Only the fields that bind puts on screen are compared. onlinePeopleNum is compared
            // as text here.
            override fun areContentsTheSame(oldItem: BattleInvitationRp, newItem: BattleInvitationRp): Boolean {
                return TextUtils.equals(oldItem.roomName, newItem.roomName)
                        && TextUtils.equals(oldItem.roomId, newItem.roomId)
                        && TextUtils.equals(oldItem.country, newItem.country)
                        && TextUtils.equals(oldItem.roomCover, newItem.roomCover)
                        && TextUtils.equals(oldItem.onlinePeopleNum, newItem.onlinePeopleNum)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<BattleInvitationRp> {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = ItemRoomBattleInviteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BattleInviteViewHolder(binding, onClick)
    }

    class BattleInviteViewHolder(
        @JvmField val binding: ItemRoomBattleInviteBinding,
        onClick: (BattleInvitationRp) -> Unit) : BaseViewHolder<BattleInvitationRp>(binding.root) {
        @JvmField
        val onClick: (BattleInvitationRp) -> Unit = onClick

        init {
            // The listener is set once, when the holder is created, so rebinding the holder to
            // another invitation never stacks up listeners.
            binding.btnInvite.setOnClickListener(
                ViewClickDispatcher(this, 8)
            )
        }

        override fun bind(data: BattleInvitationRp?, payloads: MutableList<Any>?) {
            // A null item returns early and leaves the views showing whatever they were last bound
            // to.
            val rp = data ?: return
            with(rp) {
                // The country code is looked up in CountryCodeMaps.flags. A code missing from the
                // map gives a null name, so the label is hidden, just as when there is no country
                // at all.
                country?.let { country ->
                    val name = CountryCodeMaps.flags[country]
                    binding.tvCountry.text = name // 国家名称
                    binding.tvCountry.visibility = if (TextUtils.isEmpty(name)) View.GONE else View.VISIBLE // 隐藏国家文字
                } ?: run {
                    binding.tvCountry.text = null
                    binding.tvCountry.visibility = View.GONE
                }

                binding.tvRoomName.text = roomName

                // A null roomId is formatted as an empty string instead of the text "null".
                binding.tvRoomId.text =
                    FwApp.app.getString(R.string.room_battle_room_id).format(roomId.orEmpty())

                binding.tvOnlineNum.text = onlinePeopleNum // 人气

                // A missing cover becomes an empty path, and ic_default serves as both placeholder
                // and error image.
                ImageLoader.load(binding.ivCover, this.roomCover.orEmpty(), R.drawable.ic_default, R.drawable.ic_default)

                // The online indicator drawable is loaded again on every bind.
                ImageLoader.loadDrawable(R.drawable.gif_online, binding.ivOnline)
            }
        }
    }
}
