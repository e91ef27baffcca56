/*
 * Supplies the RecyclerView rows of the honor ranking: the factory inflates an item binding and
 * the holder fills it from a BadgeScoreRankingData. Each bind sets the text colours by platform
 * level, loads avatar, name, rank and score, joins the rating list into one line and makes the row
 * open that user's page.
 */
package com.melnorix.user.badges

import com.alibaba.android.arouter.launcher.ARouter
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemHonorUserBinding
import com.galviza.audiolive.common.data.badge.BadgeScoreRankingData
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.audiolive.common.utils.loadImage

class UserBadgesHonorListDelegate  : ViewHolderFactory<BadgeScoreRankingData>() {
    /**
     * attachToRoot is false because the RecyclerView adds the item view itself.
     */
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        return UserBadgesHonorListViewHolder(
            ItemHonorUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class UserBadgesHonorListViewHolder(val binding: ItemHonorUserBinding) :
        SweetSimpleViewHolder<Any?>(binding.root) {
        /**
         * Three colours for the star count and two for the rank line; the pre-29 branch repeats
         * the first entry of each as a literal, so change both together.
         */
        val colors = intArrayOf(Color.parseColor("#FFF8F2"), Color.parseColor("#FAF0E7"), Color.parseColor("#C19D85"))
        val colors2 = intArrayOf(Color.parseColor("#8236FE"), Color.parseColor("#CD8DFF"))

        override fun bind(data: Any?, position: Int, listener: ItemClickListener?) {
            // A null item still binds: the text fields are set to null and loadImage gets a null
            // url.
            val value = data as BadgeScoreRankingData?
            if (Build.VERSION.SDK_INT >= 29) {
                binding.tvStarNum.setTextColor(colors)
                binding.tvRankDes.setTextColor(colors2)
            } else {
                // Before Android 10 the texts take the first colour of their gradient.
                binding.tvStarNum.setTextColor(Color.parseColor("#FFF8F2"))
                binding.tvRankDes.setTextColor(Color.parseColor("#8236FE"))
            }
            val binding = binding
            binding.userAvatar.loadImage(value?.headAvatar, R.drawable.ic_default, R.drawable.ic_default)
            binding.tvName.text = value?.nickName
            binding.tvRank.text = value?.ranking
            binding.tvStarNum.text = value?.totalScore
            // Each rating becomes its label, a space, its count and four spaces, so two ratings
            // A/3 and B/1 give "A 3    B 1    " with the spacing kept at the end; with a null list
            // the text is not set here.
            val stringBuilder = StringBuilder()
            if (value?.ratingList != null) {
                value.ratingList?.forEach {
                    stringBuilder.append(it.getRantingStr())
                        .append(" ")
                        .append(it.num)
                        .append("    ")
                }
                binding.tvRankDes.text = stringBuilder.toString()
            }
            binding.divider.visibility = View.VISIBLE
            // A new listener is set on every bind so the click uses this row's userId; a null item
            // sends a null userId.
            binding.root.setOnClickListener {
                ARouter.getInstance().build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/UserCenterFragment")
                    .withString("statusBar", "false")
                    .withString("userId", value?.userId)
                    .navigation(it.context)
            }
            if (ScreenUtils.isRtlLayout()) {
                binding.tvName.gravity = Gravity.END
            }
        }
    }
}
