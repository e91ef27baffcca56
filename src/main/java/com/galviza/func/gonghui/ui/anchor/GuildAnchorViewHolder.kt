/*
 * Renders one guild host row with avatar, name, prefixed ID, join time and gender icon. Avatar
 * taps open that user's profile screen, and kick icon taps go to the list's click listener with
 * the row position and anchor.
 */
package com.galviza.func.gonghui.ui.anchor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.soldaren.melnorix.R
import com.melnorix.user.ui.ClickDispatchListener
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.gonghui.data.AnchorInfo
import com.galviza.func.gonghui.databinding.ItemGuildAnchorBinding
import ui.callback.ItemClickListener

class GuildAnchorViewHolder(parent: ViewGroup) : SweetSimpleViewHolder<Any?>(
    ItemGuildAnchorBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_guild_anchor, parent, false)).root) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    private  val binding: Lazy<ItemGuildAnchorBinding> = lazy { ItemGuildAnchorBinding.bind(itemView) }

    override fun bind(data: Any?, position: Int, l: ItemClickListener?) {
        // A null item leaves the row as it was; a non-null item of another type throws
        // ClassCastException here.
        val anchor = data as AnchorInfo? ?: return
        binding.value.avatarView.setHeaderUrl(anchor.headAvatar)
        binding.value.nameText.text = anchor.userName
        binding.value.idText.text = "ID:${anchor.anchorShowId}"
        binding.value.joinTimeText.text = anchor.formatJoinTime()

        // Rows are reused, so the icon is shown again first; otherwise a row hidden for an unknown
        // gender would stay hidden after rebinding.
        binding.value.genderIcon.isVisible = true
        when(anchor.gender) {
            "1" -> binding.value.genderIcon.setImageResource(R.drawable.ic_boy)
            "0" -> binding.value.genderIcon.setImageResource(R.drawable.ic_girl)
            else -> binding.value.genderIcon.isVisible = false
        }

        // The avatar opens the host's profile.
        binding.value.avatarView.setOnClickListener {
            val userId = anchor.anchorId
            // Without an anchor id there is no profile to open, so the tap does nothing.
            if (!userId.isNullOrEmpty()) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/UserCenterFragment")
                    .withString("statusBar", "false")
                    .withString("userId", userId)
                    .navigation(it.context)
            }
        }

        binding.value.kickIcon.setOnClickListener(ClickDispatchListener(l, position, anchor))

    }
}
