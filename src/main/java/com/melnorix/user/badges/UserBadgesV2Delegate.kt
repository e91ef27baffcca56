/*
 * Builds and binds grid cells for badges: createViewHolder inflates the cell layout, and the
 * holder's bind fills it from a BadgeDetailData. An unlocked badge shows its current level in full
 * colour, while a locked one shows its lowest level greyed out. Both cases fill the same image,
 * rating icon and points fields. The name gets the three-colour array on API 29 and up, or only
 * the first and last colours on older versions, and taps report the view, type and item to the
 * listener passed to bind.
 */
package com.melnorix.user.badges

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemBadgeV2Binding
import com.galviza.audiolive.common.data.badge.BadgeDetailData
import com.galviza.audiolive.common.data.badge.BadgeLevelDetailData
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory
import app.util2.ImageLoader

class UserBadgesV2Delegate : ViewHolderFactory<BadgeDetailData>() {
    class UserBadgeV2ViewHolder(
        val binding: ItemBadgeV2Binding,
    ) : SweetSimpleViewHolder<Any?>(binding.root) {

        /**
         * Light-to-dark stops for the badge name; the middle one is used only on API 29 and up.
         */
        private val badgeColors = intArrayOf(
            Color.parseColor("#FFF8F2"),
            Color.parseColor("#FAF0E7"),
            Color.parseColor("#C19D85")
        )

        // 定义灰度滤镜
        private val grayscaleFilter by lazy {
            ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }

        /**
         * Saturation 1 leaves colours unchanged; it is applied explicitly so a recycled cell that
         * was greyed out for a locked badge gets its colours back.
         */
        private val colorFilter by lazy {
            ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1f) })
        }

        @SuppressLint("NewApi")
        override fun bind(bean: Any?, type: Int, listener: ItemClickListener?) {
            // A null bean still binds: the name text becomes null and the locked branch runs with
            // no level data.
            val item = bean as BadgeDetailData?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // API 29+ 使用 setTextColor
                binding.tvBadgeName.setTextColor(badgeColors)
            } else {
                // API 29- 使用 startColor 和 endColor
                binding.tvBadgeName.apply {
                    startColor = badgeColors[0]
                    endColor = badgeColors[2]
                }
            }

            val ivBadgeName = binding.tvBadgeName
            val bgLevel = binding.ivSmaleLevel
            val ivBadgeStar = binding.badgeStar
            val ivBadgePoint = binding.ivBadgeMun
            val ivBadge = binding.ivBadge

            ivBadgeName.text = item?.let {
                item.badgeName
            }
            // 是否解锁
            if (item?.unlocked == true) {
                //获取当前等级的详情
                val badgeLevelDetailData = item.levelBadges?.lastOrNull { it.level == item.currentLevel }
                ImageLoader.loadImage(
                    ivBadge,
                    badgeLevelDetailData?.imgUrl
                )
                setLevelIcon(badgeLevelDetailData, binding)
                ivBadgePoint.text = "${badgeLevelDetailData?.points}"

                // Every bind sets all three filters, because a recycled holder keeps the filter
                // from the badge it showed before.
                ivBadge.colorFilter = colorFilter
                ivBadgeStar.colorFilter = colorFilter
                bgLevel.colorFilter = colorFilter
            } else {
                //获得最小等级的数据
                val badgeLevelDetailData = item?.levelBadges?.let {
                    // Linear scan for the entry with the smallest level. With levels [3, 1, 2] it
                    // returns the level-1 entry, the first one wins on ties because the comparison
                    // is strict, and an empty list gives null.
                    run {
                        var data: BadgeLevelDetailData? = null
                        it.forEach {
                            if (data == null || it.level < data!!.level)
                                data = it
                        }
                        return@run data
                    }
                }
                ImageLoader.loadImage(
                    ivBadge,
                    badgeLevelDetailData?.imgUrl
                )
                setLevelIcon(badgeLevelDetailData, binding)
                ivBadgePoint.text = "${badgeLevelDetailData?.points}"
                ivBadge.colorFilter = grayscaleFilter
                ivBadgeStar.colorFilter = grayscaleFilter
                bgLevel.colorFilter = grayscaleFilter
            }
            // 设置点击事件
            binding.root.setOnClickListener { listener?.onClick(it, type, item) }
        }

        private fun setLevelIcon(item: BadgeLevelDetailData?, binding: ItemBadgeV2Binding) {
            // Ratings 1 to 4 map to the c, b, a and s icons, and 0 hides the icon; a null item or
            // any other rating leaves the icon's visibility and image as they were.
            when (item?.badgeRating) {
                0 -> binding.ivSmaleLevel.visibility = View.GONE

                1 -> {
                    binding.ivSmaleLevel.visibility = View.VISIBLE
                    binding.ivSmaleLevel.setImageResource(R.drawable.ic_badge_level_c)
                }

                2 -> {
                    binding.ivSmaleLevel.visibility = View.VISIBLE
                    binding.ivSmaleLevel.setImageResource(R.drawable.ic_badge_level_b)
                }

                3 -> {
                    binding.ivSmaleLevel.visibility = View.VISIBLE
                    binding.ivSmaleLevel.setImageResource(R.drawable.ic_badge_level_a)
                }

                4 -> {
                    binding.ivSmaleLevel.visibility = View.VISIBLE
                    binding.ivSmaleLevel.setImageResource(R.drawable.ic_badge_level_s)
                }
            }
        }

    }

    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches cells itself.
        val binding = ItemBadgeV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserBadgeV2ViewHolder(binding)
    }
}
