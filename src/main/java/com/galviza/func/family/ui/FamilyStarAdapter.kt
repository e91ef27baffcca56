/*
 * Shows family star members as avatars in a RecyclerView, one row per RankUser in the list given
 * at construction. Rows with a non-empty userId show the avatar and open that user's profile on
 * tap; other rows hide it.
 */
package com.galviza.func.family.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.func.family.databinding.ItemFamilyStartBinding
import family.model.RankUser
import com.alibaba.android.arouter.launcher.ARouter

class FamilyStarAdapter(data: ArrayList<RankUser>) :
    RecyclerView.Adapter<FamilyStarAdapter.FamilyStarViewHolder>() {

    /**
     * Holds the same list object that was passed in; its contents are not copied.
     */
    private val items: List<RankUser> = data

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FamilyStarViewHolder, position: Int) {
        val userRankInfo = items[position]
        // A null or empty userId hides the avatar instead, which also clears a recycled row that
        // showed one before.
        if (userRankInfo.userId?.isNotEmpty() == true) {
            val binding = holder.binding
            val avatarView = binding.headIv
            val headIv = binding.headIv
            avatarView.visibility = View.VISIBLE
            headIv.loadImageDefault(userRankInfo.headAvatar, 4)
            // Navigation goes through an ARouter host activity that is told by routerStr which
            // fragment to show, with userId passed along as an extra.
            headIv.setOnClickListener {
                // A tap opens the star member's profile.
                ARouter.getInstance()
                    .build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/UserCenterFragment")
                    .withString("statusBar", "false")
                    .withString("userId", userRankInfo.userId)
                    .navigation(it.context)
            }
        } else {
            holder.binding.headIv.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyStarViewHolder {
        val binding = ItemFamilyStartBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FamilyStarViewHolder(binding)
    }

    class FamilyStarViewHolder constructor(
        val binding: ItemFamilyStartBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
