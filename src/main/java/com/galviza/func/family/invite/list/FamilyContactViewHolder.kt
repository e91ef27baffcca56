/*
 * Binds one row of the family contact list from a BlockedUserInfo, showing the avatar with its
 * effect, the nickname, badge images, a gender icon and an invite button. The invite button is
 * enabled with the invite text unless inviteStatus is 1. Its click goes through
 * FamilyContactClickListener together with the row's item listener and position.
 */
package com.galviza.func.family.invite.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.melnorix.user.ui.setting.UserBlockClickListener
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.framework.base.FwApp
import com.galviza.func.family.databinding.ItemFamilyContactUserBinding
import app.util2.ImageLoader
import ui.callback.ItemClickListener

/**
 * Inflates item_family_contact_user without attaching it to the parent and hands its root to the
 * base class.
 */
class FamilyContactViewHolder(parent: ViewGroup)
    : SweetSimpleViewHolder<Any?>(ItemFamilyContactUserBinding.bind(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_family_contact_user,
            parent,
            false
        )).root) {
    /**
     * Binds again to itemView, which is the same view inflated in the constructor.
     */
    private val binding by lazy { ItemFamilyContactUserBinding.bind(itemView) }

    override fun bind(data: Any?, position: Int, listener: ItemClickListener?) {
        // Null data feeds nulls to every view, while non-null data of another type throws
        // ClassCastException.
        val bean = data as BlockedUserInfo?
        val avatarView = binding.headerView
        val friendStatus = binding.ivAristocrat
        val userLevel = binding.ivGender
        val inviteStatus = binding.tvInvite

        avatarView.setHeaderUrl(bean?.headAvatar)
        avatarView.setEffectStyle(bean?.effectsUrl, bean?.contentStyle)
        binding.tvNickname.text = bean?.nickName
        avatarView.setOnClickListener(UserBlockClickListener(bean, 1))

        // A null bean or any status other than 1 counts as not invited; for example, status 0
        // shows an enabled button with the invite text.
        if(bean?.inviteStatus != 1){
            inviteStatus.isEnabled = true
            inviteStatus.text = FwApp.app.getText(R.string.invite)
        }else{
            inviteStatus.isEnabled = false
            inviteStatus.text = FwApp.app.getText(R.string.invited)
        }
        // The listener is set again on every bind, so a recycled view carries its current bean and
        // position.
        inviteStatus.setOnClickListener(FamilyContactClickListener(bean, listener, position))

        // The aristocrat badge is hidden when its URL is null or empty, and loaded otherwise.
        if(bean?.aristocratLittleUrl.isNullOrEmpty()){
            friendStatus.visibility = View.GONE
        } else{
            friendStatus.visibility = View.VISIBLE
            ImageLoader.loadImage(friendStatus, bean?.aristocratLittleUrl)
        }
        ImageLoader.loadImage(binding.ivLevel, bean?.levelUrl)

        // Visibility is reset before the when, so a recycled row that was hidden earlier shows
        // again. "1" shows ic_boy and "0" shows ic_girl, while any other value, including null,
        // hides the view.
        userLevel.visibility = View.VISIBLE
        when(bean?.gender){
            "1" -> userLevel.setImageResource(R.drawable.ic_boy)
            "0" -> userLevel.setImageResource(R.drawable.ic_girl)
            else -> userLevel.visibility = View.GONE
        }
    }

    companion object{
        const val DEFAULT_TYPE = 0
    }
}
