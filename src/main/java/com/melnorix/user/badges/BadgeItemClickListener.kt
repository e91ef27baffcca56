/*
 * Forwards a row click to an ItemClickListener, with viewType deciding how holder and item are
 * cast: 0 means a UserBadgesV2Delegate badge row carrying BadgeDetailData, and any other value
 * means a family audio room row carrying FamilyRoomInfo. The listener receives the holder's
 * itemView, not the clicked view v.
 */
package com.melnorix.user.badges

import android.view.View
import ui.callback.ItemClickListener
import com.galviza.audiolive.common.data.badge.BadgeDetailData
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.family.data.FamilyRoomInfo
import com.galviza.func.family.ui.FamilyMemberAudioRoomDelegate

class BadgeItemClickListener(
    val listener: ItemClickListener?,
    val holder: SweetSimpleViewHolder<*>,
    val position: Int,
    val item: Any?,
    val viewType: Int
)  : View.OnClickListener{

    /**
     * The casts run before the null-safe listener call, so holder must match viewType even when
     * listener is null, or the cast throws; a null item passes because both item casts allow null.
     */
    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                val badgeHolder = holder as UserBadgesV2Delegate.UserBadgeV2ViewHolder
                val data = item as BadgeDetailData?
                listener?.onClick(badgeHolder.itemView, position, data)
            }
            else -> {
                val roomHolder = holder as FamilyMemberAudioRoomDelegate.FamilyMemberAudioItemViewHolder
                val info = item as FamilyRoomInfo?
                listener?.onClick(roomHolder.itemView, position, info)
            }
        }
    }
}
