/*
 * Builds and binds the rows of a family-member list where members can be selected.
 * createViewHolder inflates LayoutItemCheckMemberBinding and wraps it in a MemberViewHolder, whose
 * bind fills the avatar, name, role label, experience, age/gender and tag icons from a
 * FamilyMemberInfo. The check control follows the item's checked flag, and tapping it passes the
 * position, item, holder and click listener to ToggleSelectClickAction.
 */
package com.galviza.func.family.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.dispatch.UserTagBinder
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.family.databinding.LayoutItemCheckMemberBinding
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory

class MemberSelectViewHolderDelegate : ViewHolderFactory<FamilyMemberInfo>() {
    class MemberViewHolder constructor(val binding: LayoutItemCheckMemberBinding) :
        SweetSimpleViewHolder<Any?>(binding.root) {
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }

        override fun bind(data: Any?, position: Int, l: ItemClickListener?) {
            // A null item is tolerated because every field read is null-safe, so the row shows an
            // empty name, a hidden role label and zero experience.
            val item = data as FamilyMemberInfo?
            binding.ivHeader.setHeaderUrl(item?.headAvatar)
            binding.tvName.text = item?.nickName
            // Only roles 1, 2 and 3 show a label; any other value, or null, hides it with GONE so
            // the label takes no space.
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
            binding.tvExp.text =
                ViewUtils2.formatCount(item?.experienceValue?.toLongOrNull() ?: 0)
            UserTagBinder.applyAgeGender(binding.userAge, item?.gender, item?.age ?: 0)
            UserTagBinder.bindTagsWithFlags(
                binding.flTags,
                item?.levelUrl,
                item?.vipUrl,
                item?.aristocratUrl,
                null,
                item?.userNewUrl,
                item?.wealthLevelUrl
            )
            // This is set on every bind, so a recycled row never keeps the previous member's
            // checked state.
            binding.rbCheck.isChecked = item?.checked == true
            // The listener is replaced on each bind and holds the position and item from this
            // bind.
            binding.rbCheck.setOnClickListener {
                ToggleSelectClickAction(position, item, this, l).invoke()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        val binding = LayoutItemCheckMemberBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MemberViewHolder(binding)
    }

}
