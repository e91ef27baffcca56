/*
 * Shows the user's badges as rows with a name and an icon, greying out badges whose equipStatus is
 * neither 2 nor 3. As a ListAdapter it updates rows by diffing. Two items count as the same when
 * their badgeInfoVO badgeIds are equal, which includes both being null, and a row is redrawn when
 * its items are not equal. The fragment acts as the click listener and is handed to each view
 * holder when it is created.
 */
package com.melnorix.user.badges.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import badge.BadgeClickListener
import com.soldaren.melnorix.R
import com.melnorix.user.badges.UserBadgeListFragment
import com.galviza.audiolive.common.data.UserBadgeList

class UserBadgeAdapter(
    fragment: UserBadgeListFragment,
    label: String,
) : ListAdapter<UserBadgeList, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<UserBadgeList>() {
        override fun areItemsTheSame(oldItem: UserBadgeList, newItem: UserBadgeList): Boolean {
            return oldItem.badgeInfoVO?.badgeId == newItem.badgeInfoVO?.badgeId
        }

        override fun areContentsTheSame(oldItem: UserBadgeList, newItem: UserBadgeList): Boolean {
            return oldItem == newItem
        }
    }){

    // This assignment compiles only because UserBadgeListFragment implements BadgeClickListener.
    private val listener: BadgeClickListener = fragment


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserBadgeViewHolder(listener, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val badge = getItem(position)
        val rowHolder = holder as UserBadgeViewHolder
        rowHolder.badgeList = badge
        // The name is cleared and statusView hidden before the null checks, so a recycled row
        // never shows the previous badge's text; nothing in this method shows statusView again.
        rowHolder.getBinding().nameText.text = ""
        rowHolder.getBinding().statusView.visibility = View.GONE

        //默认背景图
        rowHolder.getBinding().iconView.setImageResource(R.drawable.ic_default)
        // If the item or its badgeInfoVO is null, the row keeps the cleared name and the default
        // icon.
        badge?.badgeInfoVO?.also {
            rowHolder.getBinding().nameText.text = it.badgeName
            ImageLoader.loadImageWithPlaceholders(
                rowHolder.getBinding().iconView.context,
                it.imgUrl,
                rowHolder.getBinding().iconView,
                R.drawable.ic_default,
                R.drawable.ic_default
            )

            // Only statuses 2 and 3 draw in full colour; any other value, such as 0 or 1, draws in
            // greyscale at 80% alpha.
            if (it.equipStatus != 2 && it.equipStatus != 3) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f) //0 - 饱和度， 1 - 原饱和度

                // Create a ColorMatrixColorFilter which transforms all colors based on the color matrix.
                val filter = ColorMatrixColorFilter(matrix)
                rowHolder.getBinding().iconView.setColorFilter(filter)
                rowHolder.getBinding().iconView.alpha = 0.8f

            } else {
                // Each branch sets both the filter and the alpha, so a recycled holder does not
                // keep the greying of the previous row.
                rowHolder.getBinding().iconView.setColorFilter(null)
                rowHolder.getBinding().iconView.alpha = 1f

            }
        }
    }
}
