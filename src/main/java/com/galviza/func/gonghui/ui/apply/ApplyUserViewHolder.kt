/*
 * Renders one guild join application as a list row. The row shows the avatar with its effect
 * style, the name, the level, charm, VIP, aristocrat and gender icons, and an agree button and a
 * refuse label whose state follows the application status. The constructor inflates the row layout
 * against the parent without attaching it. bind then fills the row for each position and wires
 * both controls to pass the position and record to the shared ItemClickListener, so the owning
 * screen decides what a tap does.
 */
package com.galviza.func.gonghui.ui.apply

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.melnorix.user.badges.PositionClickListener
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.audiolive.fragment.friend.DispatchingClickListener
import com.galviza.func.gonghui.data.ApplyUserInfo
import com.galviza.func.gonghui.databinding.ItemGuildApplyUserBinding
import ui.callback.ItemClickListener

class ApplyUserViewHolder(parent: ViewGroup) : SweetSimpleViewHolder<Any?>(
    ItemGuildApplyUserBinding.bind(
        LayoutInflater.from(parent.context).inflate(R.layout.item_guild_apply_user, parent, false)
    ).rootLayout
) {
    /**
     * Binds the already inflated itemView again on first use; lazy keeps one binding per holder,
     * so repeated bind calls reuse the same view references.
     */
    private val binding: ItemGuildApplyUserBinding by lazy {
        ItemGuildApplyUserBinding.bind(itemView)
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }

    override fun bind(data: Any?, position: Int, listener: ItemClickListener?) {
        //此处显示的是3种状态 0待审核 1已同意 2已拒绝
        val info: ApplyUserInfo = data as ApplyUserInfo? ?: return
        binding.avatarView.setHeaderUrl(info.headAvatar)
        binding.avatarView.setEffectStyle(
            info.effectsUrl,
            info.contentStyle
        )
        binding.nameText.text = info.userName
        binding.avatarView.setOnClickListener(
            DispatchingClickListener(
                info,
                7
            )
        )
        // Only status 0 leaves both controls active. After a decision the agree button is disabled
        // and its text shows the outcome, e.g. status 2 puts the refuse string on the disabled
        // button.
        when (info.status) {
            0 -> {
                binding.refuseText.visibility = View.VISIBLE
                binding.agreeButton.isEnabled = true
                binding.agreeButton.setText(R.string.agree)
            }
            1 -> {
                binding.refuseText.visibility = View.GONE
                binding.agreeButton.isEnabled = false
                binding.agreeButton.setText(R.string.agree)
            }
            2 -> {
                binding.refuseText.visibility = View.GONE
                binding.agreeButton.isEnabled = false
                binding.agreeButton.setText(R.string.refuse)
            }
        }
        // Listeners are set again on every bind because the holder is reused for other rows; the
        // position captured here is what the owner receives on a tap.
        binding.agreeButton.setOnClickListener(
            PositionClickListener(
                listener,
                position,
                info
            )
        )
        binding.refuseText.setOnClickListener(
            ApplyClickListener(
                listener,
                position,
                0, info
            )
        )
        ImageLoader.load(binding.levelIcon, info.userLevelUrl)
        //魅力等级
        info.userCharmLevelUrl.let {
            // A null or empty URL hides the icon, so a reused row does not keep the previous
            // user's badge; the VIP and aristocrat blocks follow the same rule.
            if (it.isNullOrEmpty()) {
                binding.charmIcon.visibility = View.GONE
            } else {
                binding.charmIcon.visibility = View.VISIBLE
                ImageLoader.load(binding.charmIcon, info.userCharmLevelUrl)
            }
        }

        // vip 等级
        info.userVipLevelUrl.let {
            if (it.isNullOrEmpty()) {
                binding.vipIcon.visibility = View.GONE
            } else {
                binding.vipIcon.visibility = View.VISIBLE
                ImageLoader.load(binding.vipIcon, info.userVipLevelUrl)
            }
        }
        //贵族
        info.aristocratUrl.let {
            if (it.isNullOrEmpty()) {
                binding.aristocratIcon.visibility = View.GONE
            } else {
                binding.aristocratIcon.visibility = View.VISIBLE
                ImageLoader.load(binding.aristocratIcon, info.aristocratUrl)
            }
        }
        // gender
        binding.genderIcon.visibility = View.GONE
        // Only "1" and "0" show an icon, the boy and girl drawables; any other value, null
        // included, leaves it hidden.
        info.gender.apply {
            when (this) {
                "1" -> {
                    binding.genderIcon.setImageResource(R.drawable.ic_boy)
                    binding.genderIcon.visibility = View.VISIBLE
                }
                "0" -> {
                    binding.genderIcon.setImageResource(R.drawable.ic_girl)
                    binding.genderIcon.visibility = View.VISIBLE
                }
                else -> binding.genderIcon.visibility = View.GONE
            }
        }
    }
}
