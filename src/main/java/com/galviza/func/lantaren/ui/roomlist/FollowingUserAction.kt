/*
 * Handles a tap on a followed user's room. It sends a room_click report only when the holder's
 * page source is non-empty, and then always opens the room.
 */
package com.galviza.func.lantaren.ui.roomlist

import com.galviza.audiolive.common.report.ReportBuilder
import android.text.TextUtils
import com.galviza.audiolive.common.service.RoomLocationUtils
import com.galviza.func.lantaren.ui.room.LantaRenActivity

/**
 * Reports the click on a followed user's room and opens that room.
 */
internal class FollowingUserAction constructor(
    private val holder: FollowingUsersViewHolder,
    private val roomId: Long,
    private val source: String,
) : Function0<Unit> {

    override fun invoke() {
        holder.pageSource.let {
            if (!TextUtils.isEmpty(it)) {
                ReportBuilder().eventName("room_click")
                    .itemId(roomId.toString()).actionParam("follow_user")
                    .label(it).extra(holder.bindingAdapterPosition.toString()).send()
            }
        }
        // This runs whether or not the report was sent. The extra params pair the location cached
        // under the page source with the one-based row position, so adapter position 0 is passed
        // as "1".
        LantaRenActivity.enterRoomChecked(
            holder.itemView.context,
            roomId,
            null,
            action = "explore_follow",
            needCheckLiveUserType = true,
            page_source = source,
            extraParams = RoomLocationUtils.buildRefreshJson(
                RoomLocationUtils.cache[holder.pageSource]?.toString(),
                (holder.bindingAdapterPosition + 1).toString()
            )
        )
    }

}
