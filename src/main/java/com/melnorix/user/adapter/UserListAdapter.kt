/*
 * Lists blocked users through SimpleAdapter. Rows are matched by userId and rebound when
 * BlockedUserInfo's equality says the content changed. Each row's holder is a
 * UserLinkInfoViewHolder built with the adapter's tag.
 */
package com.melnorix.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.ui_component.adapter.SimpleAdapter

/**
 * tag defaults to "other" and is handed unchanged to every holder.
 */
class UserListAdapter(val tag: String? = "other") : SimpleAdapter<BlockedUserInfo>(diffCallback) {

    companion object {

        val diffCallback = object: DiffUtil.ItemCallback<BlockedUserInfo>() {
            override fun areItemsTheSame(old: BlockedUserInfo, new: BlockedUserInfo): Boolean {
                return old.userId == new.userId
            }

            override fun areContentsTheSame(old: BlockedUserInfo, new: BlockedUserInfo): Boolean {
                // Content sameness is whatever BlockedUserInfo's equals decides.
                return old == new
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<BlockedUserInfo> {
        val binding = ItemBlockedUserInfoBinding.inflate(LayoutInflater.from(parent.context), parent)
        // The second holder argument is passed as null for every row.
        return UserLinkInfoViewHolder(binding, null, tag)
    }
}
