/*
 * Lists badge groups, one row per badgeRating, where each row holds its own grid of badges. The
 * DiffUtil callback matches groups by rating and computes a payload when a group's contents
 * change. UserBadgeReceivedGroupViewHolder reads that payload to resubmit only the inner list. The
 * fragment passed in becomes the click listener for every badge cell.
 */
package com.melnorix.user.badges.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment
import com.melnorix.user.databinding.LayoutItemViewMyBadgeGroupBinding
import com.melnorix.user.model.UserBadgeWearingGroupModel
import com.galviza.ui_component.adapter.SimpleAdapter

class UserBadgeReceivedGroupAdapter(
    fragment:CommonBadgeWearFragment?
): SimpleAdapter<Any>(diffCallback = diffUtil) {
    /**
     * The fragment itself acts as the listener. A null fragment leaves the badge cells with a null
     * click listener.
     */
    private val itemClickListener:View.OnClickListener? = fragment
    companion object{
        private val diffUtil = object : DiffUtil.ItemCallback<Any>(){
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean=
                (oldItem as UserBadgeWearingGroupModel).badgeRating == (newItem as UserBadgeWearingGroupModel).badgeRating

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem as UserBadgeWearingGroupModel == newItem as UserBadgeWearingGroupModel

            // payload 0: item count changed; badge rating: some item changed
            override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                val oldData = oldItem as UserBadgeWearingGroupModel
                val newData = newItem as UserBadgeWearingGroupModel
                // For example, going from 3 items to 4 gives 0. With the same size, the first
                // index whose items differ gives the group's rating, such as 2. The holder treats
                // both payloads the same way.
                if(newData.items.size != oldData.items.size)return 0
                for(i in 0 until newData.items.size){
                    val oldItem = oldData.items.getOrNull(i)
                    val newItem = newData.items.getOrNull(i)
                    if(newItem != oldItem)return newData.badgeRating
                }
                // If the items match but other fields differ, the payload is null, which means a
                // full rebind including the group icon.
                return super.getChangePayload(oldItem, newItem)
            }
        }
    }
    /**
     * Every group row uses the same layout and shares the fragment listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<Any> = UserBadgeReceivedGroupViewHolder(
        LayoutItemViewMyBadgeGroupBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        ,itemClickListener)
}
