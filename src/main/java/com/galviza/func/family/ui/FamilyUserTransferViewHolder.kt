package com.galviza.func.family.ui

import android.view.View
import com.galviza.audiolive.common.utils.FamilyTaskUtils
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.audiolive.common.utils.loadImageOrHide
import com.galviza.func.family.data.FamilyUser
import com.galviza.func.family.databinding.ItemFamilyUserTransferBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class FamilyUserTransferViewHolder(
    val binding: ItemFamilyUserTransferBinding,
    onclick: (Int, FamilyUser, Int) -> Unit
) : SimpleAdapter.BaseViewHolder<FamilyUser>(binding.root) {

    init {
        binding.action.setOnClickListener {
            val position = bindingAdapterPosition
            val item = if (position != RecyclerView.NO_POSITION) {
                (bindingAdapter as? FamilyUserListAdapter)?.peek(position)
            } else {
                null
            }
            if (item != null) {
                onclick(3, item, position)
            }
        }
        itemView.setOnClickListener { }
    }

    override fun bind(data: FamilyUser?, payloads: MutableList<Any>?) {
        val item = data ?: return
        // full rebind unless every payload is the adapter's partial-update marker
        if (payloads.isNullOrEmpty() || !payloads.all { it == FamilyUserListAdapter.PAYLOAD_UPDATE }) {
            val cover = binding.cover
            val role = binding.role
            cover.loadImageDefault(item.headAvatar)
            binding.nickname.text = item.nickName
            item.userRole = 2
            when (item.userRole) {
                1, 2, 3 -> {
                    role.visibility = View.VISIBLE
                    role.setText(
                        when (item.userRole) {
                            1 -> R.string.family_admin
                            2 -> R.string.family_co_captain
                            else -> R.string.family_captain
                        }
                    )
                }
                else -> role.visibility = View.GONE
            }
            binding.experience.text =
                "+${item.experienceValue?.let { FamilyTaskUtils.formatCountShort(it.toLong()) } ?: "0"}"
            binding.level.loadImageOrHide(item.levelUrl, 0, 0)
            binding.userVipLevel.loadImageOrHide(item.vipUrl, 0, 0)
            binding.ariLevel.loadImageOrHide(item.aristocratUrl, 0, 0)
        }
    }
}
