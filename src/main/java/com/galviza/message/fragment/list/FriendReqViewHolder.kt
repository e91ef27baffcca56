/*
 * Inflates item_friends_req_item without attaching it to parent and uses only the root of that
 * first binding; views are reached later through lazyBinding, which binds to itemView on first
 * use.
 */
package com.galviza.message.fragment.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.message.databinding.ItemFriendsReqItemBinding

class FriendReqViewHolder(
    val context: Context,
    parent: ViewGroup
) :
    RecyclerView.ViewHolder(
        ItemFriendsReqItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_friends_req_item, parent, false)
        ).root
    ) {
    companion object {
        val viewTypeId = 0
    }

    val lazyBinding = lazy { ItemFriendsReqItemBinding.bind(itemView) }


}
