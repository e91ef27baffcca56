/*
 * Holds one user-badge row, inflated from item_user_badge. At construction it attaches a single
 * ViewActionClickListener built with this holder. It exposes the row binding and a badgeList field
 * for whoever binds it.
 */
package com.melnorix.user.badges.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemUserBadgeBinding
import com.galviza.audiolive.common.data.UserBadgeList
import com.galviza.login.act.ViewActionClickListener
import badge.BadgeClickListener

class UserBadgeViewHolder(internal val callback: BadgeClickListener?,
                          parent:ViewGroup) :  RecyclerView.ViewHolder(
    ItemUserBadgeBinding.bind(
        LayoutInflater.from(parent.context).inflate(R.layout.item_user_badge,parent,false)).root) {
    companion object{
        const val  DEFAULT_TYPE = 0
    }
    /**
     * The JvmName keeps this getter from sharing the JVM name getBinding with the public function
     * below. The binding is created on first access from the already-inflated itemView.
     */
    @get:JvmName("bindingLazy")
    private val binding by lazy {
        ItemUserBadgeBinding.bind(itemView)
    }

    /** The row's views; the adapter fills them in. */
    fun getBinding(): ItemUserBadgeBinding = binding

    var badgeList: UserBadgeList? = null
    init {
        // The click listener is set once per holder, so rebinding never replaces it.
        itemView.setOnClickListener(ViewActionClickListener(this,18))
    }
}
