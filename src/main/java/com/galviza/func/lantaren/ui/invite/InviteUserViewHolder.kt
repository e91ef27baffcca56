/*
 * Binds one BlockedUserInfo to an invite row: nickname, avatar with effects, a 1-based index, a
 * level icon and three optional badges. Every click goes to the shared ItemClickListener, with
 * clickRegion set to 0 for the row, 1 for the invite button and 2 for the refuse button, so one
 * callback can tell them apart.
 */
package com.galviza.func.lantaren.ui.invite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.lantaren.databinding.ItemInviteUserBinding
import ui.callback.ItemClickListener

class InviteUserViewHolder(parent: ViewGroup) :
    SweetSimpleViewHolder<BlockedUserInfo>(
        ItemInviteUserBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_invite_user, parent, false)).root
    ) {

    /**
     * Binds to itemView, the root inflated in the constructor, so it reaches the same views.
     */
    val binding: ItemInviteUserBinding by lazy {
        ItemInviteUserBinding.bind(itemView)
    }

    /**
     * A null info leaves the text and URLs null and hides the mic controls, since showMicFunc is
     * then not true.
     */
    override fun bind(info: BlockedUserInfo?, position: Int, listener: ItemClickListener?) {
        // 用户信息
        binding.nicknameText.text = info?.nickName

        //头像
        binding.avatar.setHeaderUrl(info?.headAvatar)

        //头像框
        binding.avatar.setEffects(info?.effectsUrl, info?.contentStyle)

        //序号
        binding.indexText.text = "${position + 1}"

        //用户等级
        ImageLoader.load(binding.levelIcon, info?.levelUrl)
        //元个身份 空不显示
        if (!info?.aristocratUrl.isNullOrEmpty()) {
            // Each badge sets its visibility in both branches, because a reused holder would
            // otherwise keep the previous row's icon.
            binding.aristocratIcon.visibility = View.VISIBLE
            ImageLoader.load(binding.aristocratIcon, info?.aristocratUrl)
        } else {
            binding.aristocratIcon.visibility = View.GONE
        }

        //贵士等级 空不显示
        if (!info?.wealthLevelUrl.isNullOrEmpty()) {
            binding.wealthLevelIcon.visibility = View.VISIBLE
            ImageLoader.load(binding.wealthLevelIcon, info?.wealthLevelUrl)
        } else {
            binding.wealthLevelIcon.visibility = View.GONE
        }

        //VIP 空不显示
        if (!info?.vipUrl.isNullOrEmpty()) {
            binding.vipIcon.visibility = View.VISIBLE
            ImageLoader.load(binding.vipIcon, info?.vipUrl)
        } else {
            binding.vipIcon.visibility = View.GONE
        }

        // A new listener is made on each bind so it carries this row's info and position.
        binding.root.setOnClickListener(
            UserClickListener(
                info,
                listener,
                position,
            )
        )

        if (info?.showMicFunc == true) {
            binding.micContainer.visibility = View.VISIBLE
            // Region 1 marks the invite button; the callback receives that button.
            binding.micInviteView.setOnClickListener {
                // info can't be null here because showMicFunc was true.
                info.clickRegion = 1
                listener?.onClick(binding.micInviteView, position, info)
            }
            binding.micRefuseIv.setOnClickListener(
                MicRefuseClickListener(
                    info,
                    listener,
                    this,
                    position
                )
            )
        } else {
            binding.micContainer.visibility = View.GONE
        }
    }
}
