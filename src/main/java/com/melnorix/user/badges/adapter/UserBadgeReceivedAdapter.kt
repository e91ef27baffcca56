/*
 * Shows a user's received badges in one of two cell layouts, chosen once by the constructor's
 * viewType. On list updates, the DiffUtil callback matches items by badgeId and sends payload 1
 * when only the wear flag changed. Given that payload, UserBadgeReceiveViewHolder refreshes just
 * the wear icon and the action listener instead of redrawing the cell. Both holders put the
 * badgeId in the item view's tag and attach the shared itemClickListener, so one listener can tell
 * which badge was tapped.
 */
package com.melnorix.user.badges.adapter

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.LayoutItemUserCenterReceivedBadgeBinding
import com.melnorix.user.databinding.LayoutItemViewMyBadgeBinding
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.badge.BadgeLevelDetailData
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.gift.widght.ViewClickListener
import com.galviza.ui_component.adapter.SimpleAdapter

class UserBadgeReceivedAdapter(
    private val viewType:Int,
    private val itemClickListener: View.OnClickListener?
): SimpleAdapter<Any>(diffUtil) {
    companion object{
        /**
         * Every item must be a BadgeSimpleData, or the casts throw. Identity comes from badgeId
         * alone, and content equality uses equals.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                (oldItem as BadgeSimpleData).badgeId == (newItem as BadgeSimpleData).badgeId

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem as BadgeSimpleData == newItem as BadgeSimpleData

            // payload 1: only the wear state changed
            override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                // For example, wear going from false to true with the same badgeId gives payload
                // 1. Any other content change falls back to the default, which is null, so the
                // cell gets a full rebind.
                return if ((oldItem as BadgeSimpleData).wear != (newItem as BadgeSimpleData).wear) {
                    1
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }
    /**
     * On Android 10 and later, these three colours are passed as a list to the badge name view on
     * wear-layout cells.
     */
    private val gradientColors = intArrayOf(
        Color.parseColor("#FFF8F2"),
        Color.parseColor("#FAF0E7"),
        Color.parseColor("#C19D85")
    )

    // viewType 1 uses the user center layout, any other value the badge layout with wear action
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<Any> = if(this.viewType != 1){
        // The RecyclerView's viewType argument is shadowed and ignored, so every row in one
        // adapter instance uses the same layout.
        UserBadgeReceiveViewHolder(
            LayoutItemViewMyBadgeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false))
    }else{
        UserCenterBadgeReceiveViewHolder(
            LayoutItemUserCenterReceivedBadgeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false))
    }

    /**
     * This holder ignores payloads and always does a full bind.
     */
    inner class UserCenterBadgeReceiveViewHolder(private val vhBinding: LayoutItemUserCenterReceivedBadgeBinding):BaseViewHolder<Any>(vhBinding.root){
        override fun bind(item: Any?, payloads: MutableList<Any>?) {
            val binding = vhBinding
            val badgeIconView = binding.badgeIcon
            val arrowView = binding.bgIconUser
            val iconView = binding.ivBadgeRating
            val nameText = binding.levelNum
            val gradientText = binding.badgeName
            val data = item as BadgeSimpleData
            ImageLoader.load(badgeIconView, data.iconUrl)
            // Old badges hide the name and the points with GONE, so they take no space. Other
            // badges use INVISIBLE for an empty name or zero points, which keeps the row layout
            // stable.
            if(data.oldBadge){
                gradientText.visibility = View.GONE
                nameText.visibility = View.GONE
            }else{
                if(data.badgeName.isNullOrEmpty()){
                    gradientText.visibility = View.INVISIBLE
                }else{
                    gradientText.visibility = View.VISIBLE
                    gradientText.text = data.badgeName
                }
                // For example, 12 points shows "12"; 0 or fewer points leaves the slot blank.
                if(data.points > 0){
                    nameText.text = data.points.toString()
                    nameText.visibility = View.VISIBLE
                }else{
                    nameText.visibility = View.INVISIBLE
                }

            }
            // A result of 0 means the rating has no icon, so the view is removed.
            val iconRes = BadgeLevelDetailData.iconForRating(data.badgeRating)
            if(iconRes != 0){
                iconView.visibility = View.VISIBLE
                iconView.setImageResource(iconRes)
            }else{
                iconView.visibility = View.GONE
            }
            arrowView.visibility = View.VISIBLE
            // Ratings 3 and above get the high-rating background. A rating of 2 or below, such as
            // 2, gets the low one.
            arrowView.setImageResource(
                if (item.badgeRating > 2)
                    R.drawable.bg_user_badge_high_rating
                else
                    R.drawable.bg_user_badge_low_rating)
            // The tag must be set before the listener fires, because the listener only receives
            // the view.
            itemView.tag = data.badgeId
            itemView.setOnClickListener(itemClickListener)
        }
    }
    inner class UserBadgeReceiveViewHolder(private val vhBinding: LayoutItemViewMyBadgeBinding):BaseViewHolder<Any>(vhBinding.root){
        override fun bind(item: Any?, payloads: MutableList<Any>?) {
            try {
                // Only the first payload is read. Payload 1 refreshes the wear icon and the action
                // button's item (it toggles from the item's wear), and any other non-empty payload
                // returns without binding. A cast failure is swallowed and falls through to the
                // full bind.
                payloads?.takeIf { it.isNotEmpty() }?.let {
                    if(it[0] != 1)return@bind
                     updateWearState((item as BadgeSimpleData).wear)
                    vhBinding.ivAction.setOnClickListener(ViewClickListener(item, 8))
                    return@bind
                }
            } catch (e: Exception) {
            }
            // From here on the item is smart-cast. A null or a non-badge item throws.
            item as BadgeSimpleData

            Log.d("jsmith","UserBadgeReceiveViewHolder bind item=$item")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 支持多颜色，Android 10+
                vhBinding.badgeName.setTextColor(gradientColors)
            } else {
                // 旧版本回退
                vhBinding.badgeName.apply {
                    // The multi-colour list is never set on this row, so the two-colour gradient
                    // applies.
                    startColor = Color.parseColor("#FFF8F2")
                    endColor = Color.parseColor("#C19D85")
                    updateGradient()
                }
            }
            // The action listener is rebuilt on every bind, so a recycled cell never acts on the
            // badge it showed before.
            updateWearState(item.wear)
            vhBinding.apply {
                ivAction.setOnClickListener(ViewClickListener(item, 8))
                ImageLoader.load(badgeIcon, item.iconUrl)
                if(item.oldBadge){
                    badgeName.visibility = View.GONE
                    levelNum.visibility = View.GONE
                }else{
                    if(item.badgeName.isNullOrEmpty()){
                        badgeName.visibility = View.INVISIBLE
                    }else{
                        badgeName.visibility = View.VISIBLE
                        badgeName.text = item.badgeName
                    }
                    if(item.points > 0){
                        levelNum.text = item.points.toString()
                        levelNum.visibility = View.VISIBLE
                    }else{
                        levelNum.visibility = View.INVISIBLE
                    }

                }
            }

            itemView.tag = item.badgeId
            itemView.setOnClickListener(itemClickListener)
        }

        /**
         * A worn badge shows the remove icon and an unworn one shows the add icon. If the
         * adapter's viewType is 1, the action view is hidden.
         */
        private fun updateWearState(isWear:Boolean){
            if(viewType != 1){
                vhBinding.ivAction.apply {
                    visibility = View.VISIBLE
                    setImageResource(if(isWear) R.drawable.ic_item_badge_del else R.drawable.ic_item_badge_add)
                }
            }else{
                vhBinding.ivAction.visibility = View.GONE
            }

        }
    }
}
