/*
 * Binds the visitor row in the message-top list. It shows the total visitor count capped at 99,
 * and a badge for visitors not yet seen, found by subtracting the count saved in the me_point
 * preferences store. It raises the shared visitor unread flag when there are new visitors,
 * throttles taps into a SignActionTask, and mirrors the icon in right-to-left layouts.
 */
package com.galviza.message.viewholder

import android.view.View
import androidx.core.view.ViewCompat
import com.galviza.audiolive.common.livedata.ConversationUnreadLiveData
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.message.bean.VisitorMessageBean
import com.galviza.message.databinding.ItemVisitorBinding
import app.util2.SpKv
import com.galviza.audiolive.common.utils.runThrottled
import com.melnorix.user.sign.SignActionTask
import messagetop.ActiveUserHolder

class VisitorViewHolder(
    val binding: ItemVisitorBinding
) : MessageTopViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0x000000
    }

    override fun bind(position: Int, data: ActiveUserHolder) {
        if (data is VisitorMessageBean) {
            // A null or non-positive visitor count hides the unread badge, but leaves tvName as it
            // was before.
            if (data.visitorNum != null && data.visitorNum!! > 0) {
                val num = data.visitorNum!!
                // Counts above 99 are capped as 99 with a plus sign, which goes in front for
                // right-to-left layouts. For example, 150 shows "99+" in left-to-right layouts and
                // "+99" in right-to-left ones.
                if (num > 99) {
                    val isRtl = ViewCompat.getLayoutDirection(itemView) == ViewCompat.LAYOUT_DIRECTION_RTL
                    val format = if (isRtl) "+%d" else "%d+"
                    binding.tvName.text = String.format(format, 99)
                } else {
                    binding.tvName.text = String.format("%d", num)
                }

                val pref = SpKv.getInstance("me_point")

                // visitors_count holds the number already seen, so only the difference is treated
                // as new.
                val unreadCount = pref.sp.getInt("visitors_count", 0)
                // For example, 120 visitors with 15 seen gives 105, shown as "99+". 20 visitors
                // with 20 seen gives 0 and hides the badge.
                val newCount = num - unreadCount
                if (newCount > 0) {
                    binding.unreadCount.visibility = View.VISIBLE
                    // This only ever sets the shared flag to true. This holder never clears it.
                    ConversationUnreadLiveData.getInstance().updateVisitorListUnread(true)

                    if (newCount > 99) {
                        val isRtl =
                            ViewCompat.getLayoutDirection(itemView) == ViewCompat.LAYOUT_DIRECTION_RTL
                        val format = if (isRtl) "+%d" else "%d+"
                        binding.unreadCount.text = String.format(format, 99)
                    } else {
                        binding.unreadCount.text = String.format("%d", newCount)
                    }
                } else {
                    binding.unreadCount.visibility = View.GONE
                }
            } else {
                binding.unreadCount.visibility = View.GONE
            }

            // A new lambda is set on each bind, and runThrottled is given a 500 ms window for the
            // sign action.
            binding.rootView.setOnClickListener { runThrottled(this, 500L, SignActionTask(8, data, this)) }

            // The scale is only flipped for right-to-left layouts and is never set back here.
            if (ScreenUtils.isRtlLayout()) {
                binding.icon.scaleX = -1f
            }
        }
    }
}
