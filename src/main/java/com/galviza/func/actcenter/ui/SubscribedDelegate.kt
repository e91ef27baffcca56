/*
 * Binds one row of a subscribed user: nickname, avatar, and a heading that appears only on
 * position 1. The factory inflates item_sub_user. bind fills the views and makes an avatar tap
 * call openUserProfile, which routes to the user-center page in the same way as the creator tap in
 * EventDetailsDelegate.
 */
package com.galviza.func.actcenter.ui

import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.bean.CreateUserBean
import com.galviza.func.actcenter.databinding.ItemSubUserBinding
import app.util2.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter

class SubscribedDelegate : ViewHolderFactory<CreateUserBean>() {
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        return SubscribedViewHolder(
            ItemSubUserBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_sub_user, parent, false)
            )
        )
    }

    class SubscribedViewHolder(val binding: ItemSubUserBinding) :
        SweetSimpleViewHolder<Any?>(binding.root) {
        override fun bind(
            data: Any?,
            position: Int,
            itemClickListener: ItemClickListener?
        ) {
            // A null bean is allowed: the name and avatar are given null, and a tap then opens
            // nothing.
            val bean = data as CreateUserBean?
            val viewBinding = binding
            with(viewBinding) {
                userName.text = bean?.nickname
                ImageLoader.load(userAvatar, bean?.avatar)
                // Only adapter position 1 shows the heading, so positions 0 and 2 hide it; the
                // GONE branch resets reused rows that showed it before.
                if(position == 1){
                    tvTitleCreateBy.text = FwApp.context.resources.getString(R.string.subscribed_str) ?: ""
                    tvTitleCreateBy.visibility = View.VISIBLE
                }else{
                    tvTitleCreateBy.visibility = View.GONE
                }
                // The listener is set again on each bind so it holds this bean and not one from an
                // earlier bind of the reused row.
                userAvatar.setOnClickListener {
                    openUserProfile(bean)
                }
            }
        }
            /** Opens the subscriber's profile; a null bean or id opens nothing. */
        private fun openUserProfile(bean: CreateUserBean?) {
            // A null bean or a null or empty id returns without navigating.
            val userId = bean?.userId
            if (userId.isNullOrEmpty()) return
            // Uses the same holder route and extras as the creator path in EventDetailsDelegate,
            // started from the row's context.
            ARouter.getInstance()
                .build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId", userId)
                .navigation(binding.root.context)
        }
    }
}
