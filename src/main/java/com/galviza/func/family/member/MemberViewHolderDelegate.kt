/*
 * Builds and binds the rows of a family-member ranking list, and the item's tag picks the rank
 * style. "not_active" rows show a numeric rank and a delete icon, while "family" and "monthly"
 * rows show medal images for the first three positions and numbers after that. createViewHolder
 * inflates LayoutItemMemberBinding into a MemberViewHolder. Its bind then fills the avatar,
 * truncated name, role label, experience and tag icons, sends row taps to DelegateClickListener,
 * and fills a horizontal badge strip that shows at most ten entries. Rank numbers come straight
 * from the position passed to bind, so they follow list order.
 */
package com.galviza.func.family.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.dispatch.MemberClickListener
import app.click.dispatch.UserTagBinder
import com.soldaren.melnorix.R
import com.melnorix.user.ui.me.MeActionFunction
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.UrlUtils
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.widget.adapter.SpaceItemDecoration
import com.galviza.audiolive.common.widget.adapter.UserBadgeTagAdapter
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.actcenter.ui.DelegateClickListener
import com.galviza.func.family.databinding.LayoutItemMemberBinding
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory

class MemberViewHolderDelegate : ViewHolderFactory<FamilyMemberInfo>() {
    class MemberViewHolder constructor(val binding: LayoutItemMemberBinding) :
        SweetSimpleViewHolder<Any?>(binding.root) {
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }

        override fun bind(data: Any?, pos: Int, l: ItemClickListener?) {
            val item = data as FamilyMemberInfo?
            when (item?.tag) {
                "not_active" -> {
                    binding.ivRank.visibility = View.INVISIBLE
                    binding.tvRank.visibility = View.VISIBLE
                    // The rank is one-based: position 0 shows "1" and position 7 shows "8".
                    binding.tvRank.text = (pos + 1).toString()
                    binding.deleteIv.visibility = View.VISIBLE
                    // MemberClickListener gets the item and position from this bind, and the
                    // listener is replaced on every rebind.
                    binding.deleteIv.setOnClickListener(MemberClickListener(item, pos))
                }
                "family", "monthly" -> {
                    // The delete icon is hidden for ranking tags, so a recycled not_active row
                    // does not leave it visible.
                    binding.deleteIv.visibility = View.GONE
                    // Positions 0, 1 and 2 replace the number with medal drawables 1 to 3; for
                    // example, position 2 shows ic_rank_no3 and hides tvRank.
                    when (pos) {
                        0 -> {
                            binding.ivRank.visibility = View.VISIBLE
                            binding.tvRank.visibility = View.INVISIBLE
                            binding.ivRank.setImageResource(R.drawable.ic_rank_no1)
                        }
                        1 -> {
                            binding.ivRank.visibility = View.VISIBLE
                            binding.tvRank.visibility = View.INVISIBLE
                            binding.ivRank.setImageResource(R.drawable.ic_rank_no2)
                        }
                        2 -> {
                            binding.ivRank.visibility = View.VISIBLE
                            binding.tvRank.visibility = View.INVISIBLE
                            binding.ivRank.setImageResource(R.drawable.ic_rank_no3)
                        }
                        else -> {
                            // From position 3 onward the number is shown again, so position 3
                            // shows "4".
                            binding.ivRank.visibility = View.INVISIBLE
                            binding.tvRank.visibility = View.VISIBLE
                            binding.tvRank.text = (pos + 1).toString()
                        }
                    }
                }
            }
            binding.ivHeader.setHeaderUrl(item?.headAvatar)
            binding.tvName.text = UrlUtils.truncateText(item?.nickName)
            // This uses the same role mapping as the select list: 1 is admin, 2 is co-captain and
            // 3 (the else branch) is captain, and any other value hides the label.
            if (item?.userRole == 1 || item?.userRole == 2 || item?.userRole == 3) {
                binding.tvRule.visibility = View.VISIBLE
                binding.tvRule.setText(
                    when (item?.userRole) {
                        1 -> R.string.family_admin
                        2 -> R.string.family_co_captain
                        else -> {
                            R.string.family_captain
                        }
                    }
                )
            } else {
                binding.tvRule.visibility = View.GONE
            }
            // A non-numeric or null experienceValue is shown as 0.
            binding.tvExp.text =
                ViewUtils2.formatCount(item?.experienceValue?.toLongOrNull() ?: 0)
            UserTagBinder.applyAgeGender(binding.userAge, item?.gender, item?.age ?: 0)
            // The age/gender view is filled and then hidden at once, so it never appears in this
            // list.
            binding.userAge.root.visibility = View.GONE
            UserTagBinder.bindTagsWithFlags(
                binding.flTags,
                item?.levelUrl,
                item?.vipUrl,
                item?.aristocratUrl,
                null,
                "",
                item?.wealthLevelUrl
            )
            // A tap on the whole row goes through DelegateClickListener with the listener,
            // position and item from this bind.
            binding.root.setOnClickListener(DelegateClickListener(l, pos, item, 1))
            // A null item also takes this branch, because its badgeList reads as null.
            if (item?.badgeList.isNullOrEmpty()) {
                binding.rvBadge.visibility = View.GONE
            } else {
                binding.rvBadge.visibility = View.VISIBLE
                // A new adapter and layout manager are created on every bind, so the badge strip
                // is rebuilt each time instead of reused.
                val badgeAdapter = UserBadgeTagAdapter(
                    20,
                    20,
                    { MeActionFunction(7).invoke(it) }
                )
                binding.rvBadge.layoutManager = LinearLayoutManager(
                    binding.rvBadge.context, LinearLayoutManager.HORIZONTAL, false
                )
                // Item decorations stack up on a recycled RecyclerView. This count check adds the
                // 2dp spacing only once; without it, each rebind would widen the gaps.
                if (binding.rvBadge.itemDecorationCount == 0) {
                    binding.rvBadge.addItemDecoration(
                        SpaceItemDecoration(
                            ScreenUtils.floatDipToPx(
                                binding.root.context, 2f
                            )
                        )
                    )
                }
                binding.rvBadge.adapter = badgeAdapter
                // Show at most the first 10 badges
                if (item?.badgeList?.size ?: 0 > 10) {
                    val subList = arrayListOf<BadgeSimpleData?>()
                    for (j in 0 until 10) {
                        subList.add(item?.badgeList?.get(j))
                    }
                    badgeAdapter.submitList(subList)
                } else {
                    badgeAdapter.submitList(item?.badgeList)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        val binding = LayoutItemMemberBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MemberViewHolder(binding)
    }

}
