package com.galviza.func.family.ui

import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.audiolive.common.utils.loadImageOrHide
import com.galviza.func.family.data.FamilyUser
import com.galviza.func.family.databinding.ItemFamilyUserBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class FamilyUserViewHolder(
    val binding: ItemFamilyUserBinding,
    onclick: (Int, FamilyUser, Int) -> Unit
) : SimpleAdapter.BaseViewHolder<FamilyUser>(binding.root) {
    init {
        binding.refuse.setOnClickListener {
            val position = bindingAdapterPosition
            val item = if (position != RecyclerView.NO_POSITION) {
                (bindingAdapter as? FamilyUserListAdapter)?.peek(position)
            } else {
                null
            }
            if (item != null) {
                onclick(1, item, position)
            }
        }

        binding.agree.setOnClickListener {
            val position = bindingAdapterPosition
            val item = if (position != RecyclerView.NO_POSITION) {
                (bindingAdapter as? FamilyUserListAdapter)?.peek(position)
            } else {
                null
            }
            if (item != null) {
                onclick(2, item, position)
            }
        }

        itemView.setOnClickListener { }

        binding.subtitleText.setOnClickListener { }

        binding.cover.setOnClickListener { }
    }

    override fun bind(data: FamilyUser?, payloads: MutableList<Any>?) {
        val item = data ?: return
        // full rebind unless every payload is the adapter's partial-update marker
        if (payloads.isNullOrEmpty() || !payloads.all { it == FamilyUserListAdapter.PAYLOAD_UPDATE }) {
            val subtitleText: TextView = binding.subtitleText
            val refuse: TextView = binding.refuse
            val agree: TextView = binding.agree
            subtitleText.text = item.nickName
            binding.cover.loadImageDefault(item.headAvatar)
            agree.isInvisible = item.isRefuse
            refuse.isInvisible = item.isAgree
            agree.isEnabled = !item.isAgree
            refuse.isEnabled = !item.isRefuse
            binding.level.loadImageOrHide(item.levelUrl, 0, 0)
            binding.userVipLevel.loadImageOrHide(item.vipUrl, 0, 0)
            binding.ariLevel.loadImageOrHide(item.aristocratUrl, 0, 0)
        }
    }

    companion object {
        /** The adapter's partial-update marker: a bind with only this payload keeps the row as drawn. */
        const val UNCHANGED_PAYLOAD = FamilyUserListAdapter.PAYLOAD_UPDATE
    }
}
