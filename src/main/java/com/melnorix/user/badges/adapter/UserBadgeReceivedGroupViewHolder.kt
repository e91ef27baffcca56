/*
 * Binds one badge-rating group. It shows the group's rating icon and feeds the group's items to a
 * nested three-column grid of badge cells. A payload of 0 or of the group's rating only resubmits
 * the inner list. Any other payload, or none, also refreshes the icon.
 */
package com.melnorix.user.badges.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.melnorix.user.databinding.LayoutItemViewMyBadgeGroupBinding
import com.melnorix.user.model.UserBadgeWearingGroupModel
import com.galviza.audiolive.common.data.badge.BadgeLevelDetailData
import com.galviza.ui_component.adapter.SimpleAdapter

class UserBadgeReceivedGroupViewHolder(
    vhBinding:LayoutItemViewMyBadgeGroupBinding,
    listener: View.OnClickListener?
): SimpleAdapter.BaseViewHolder<Any>(vhBinding.root) {
    private val badgeAdapter: UserBadgeReceivedAdapter

    init {
        // A viewType of 0 selects the cell layout that has the wear/remove action.
        badgeAdapter = UserBadgeReceivedAdapter(0,listener)
        vhBinding.rvMyBadge.apply {
            adapter = badgeAdapter
            layoutManager = GridLayoutManager(itemView.context,3)
        }
    }

    override fun bind(item: Any?, payloads: MutableList<Any>?) {
        item as UserBadgeWearingGroupModel
        val badgeAdapter = badgeAdapter
        try {
            payloads?.takeIf { it.isNotEmpty() }?.let {
                // Both payload kinds skip the icon update, because the rating, and with it the
                // icon, is unchanged for a matched group.
                if(it[0] == 0 || it[0] == item.badgeRating){
                    badgeAdapter.submitList(item.items.toList())
                    return
                }
            }
        } catch (e: Exception) {
        }

        // An icon resource of 0 hides the icon. If setting the image throws, the icon is hidden as
        // well.
        val iconRes = BadgeLevelDetailData.iconForRating(item.badgeRating)
        try {
            if (iconRes != 0) {
                binding.groupIcon.setImageResource(iconRes)
                binding.groupIcon.visibility = View.VISIBLE
            } else {
                binding.groupIcon.visibility = View.GONE
            }
        }catch (e:Throwable){
            binding.groupIcon.visibility = View.GONE
        }
        badgeAdapter.submitList(item.items)
    }

    /**
     * This property is initialised after the init block runs. That is why init uses the
     * constructor parameter and not this property.
     */
    val binding : LayoutItemViewMyBadgeGroupBinding  = vhBinding
}
