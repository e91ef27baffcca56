/*
 * Fills the family row in the message-top list with up to four family avatars, and shows an unread
 * badge based on a flag stored per user. Slots with no family fall back to their own numbered
 * placeholder drawables. A tap on the row goes to a MultiTargetClickListener that receives this
 * holder. Nothing is bound unless the item is a TopFamilyItem with a non-null family list.
 */
package com.galviza.message.viewholder

import android.view.View
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.gift.dialog.MultiTargetClickListener
import com.galviza.message.databinding.ItemFamilyViewBinding
import app.util2.ImageLoader
import app.util2.SpKv
import messagetop.ActiveUserHolder
import messagetop.TopFamilyItem

class FamilyViewHolder(
    val binding: ItemFamilyViewBinding
) : MessageTopViewHolder(binding) {
    companion object {
        const val VIEW_TYPE = 0x000000
    }

    override fun bind(position: Int, data: ActiveUserHolder) {
        if (data is TopFamilyItem) {
            // Binding is skipped when topFamilies is null, so neither the avatars, the click
            // listener nor the badge are touched in that case.
            data.topFamilies?.let {
                // Four fixed slots are indexed with getOrNull, so a short list never throws. For
                // example, two families fill avatarOne and avatarTwo from the network, avatarThree
                // and avatarFour get holder_3 and holder_4, and any family past index 3 is
                // ignored.
                for (i in 0..3) {
                    val item = it.getOrNull(i)
                    when (i) {
                        0 -> {
                            if (item != null) {
                                // A real family loads with the default visitor avatar as both the
                                // placeholder and the error image.
                                ImageLoader.loadImageWithPlaceholder(
                                    binding.avatarOne,
                                    item.familyAvatar,
                                    R.drawable.bg_default_visitor_avatar,
                                    R.drawable.bg_default_visitor_avatar
                                )
                            } else {
                                binding.avatarOne.setImageResource(R.drawable.ic_family_avatar_holder_1)
                            }
                        }
                        1 -> {
                            if (item != null) {
                                ImageLoader.loadImageWithPlaceholder(
                                    binding.avatarTwo,
                                    item.familyAvatar,
                                    R.drawable.bg_default_visitor_avatar,
                                    R.drawable.bg_default_visitor_avatar
                                )
                            } else {
                                binding.avatarTwo.setImageResource(R.drawable.ic_family_avatar_holder_2)
                            }
                        }
                        2 -> {
                            if (item != null) {
                                ImageLoader.loadImageWithPlaceholder(
                                    binding.avatarThree,
                                    item.familyAvatar,
                                    R.drawable.bg_default_visitor_avatar,
                                    R.drawable.bg_default_visitor_avatar
                                )
                            } else {
                                binding.avatarThree.setImageResource(R.drawable.ic_family_avatar_holder_3)
                            }
                        }
                        3 -> {
                            if (item != null) {
                                ImageLoader.loadImageWithPlaceholder(
                                    binding.avatarFour,
                                    item.familyAvatar,
                                    R.drawable.bg_default_visitor_avatar,
                                    R.drawable.bg_default_visitor_avatar
                                )
                            } else {
                                binding.avatarFour.setImageResource(R.drawable.ic_family_avatar_holder_4)
                            }
                        }
                    }
                }

                val rootLayout = binding.root
                val badge = binding.unreadBadge
                // The listener is attached on every bind, so a recycled view always points at this
                // holder.
                rootLayout.setOnClickListener(MultiTargetClickListener(this, 12))

                // The preferences store name combines the current user's id with a fixed suffix,
                // so each signed-in user reads a separate flag.
                val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
                val pref = SpKv.getInstance(userId + "USER_INFO_SP")
                // The badge stays visible until family_center_red_dot is stored as true. When the
                // key is missing, the default of false shows it.
                val isOpenCenterPage = pref.sp.getBoolean("family_center_red_dot", false)
                if (!isOpenCenterPage) {
                    badge.visibility = View.VISIBLE
                } else {
                    badge.visibility = View.GONE
                }
            }
        }
    }
}
