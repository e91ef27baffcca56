package com.galviza.func.lantaren.ui.setting.forbidden

import android.view.View
import com.galviza.func.lantaren.data.ForbiddenUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RemoveBlockClickListener(
    private val viewHolder: RoomForbiddenViewHolder,
    private val user: ForbiddenUserInfo?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Room type and room are read from the holder when clicked; the user was fixed at bind.
        val roomType = viewHolder.roomType
        // Without a user id there is nothing to remove.
        val userId = user?.userId ?: return
        val roomSystemId = viewHolder.roomInfo?.roomSystemId
        // GlobalScope ties the call to no lifecycle, so it keeps running if the screen closes.
        GlobalScope.launch(Dispatchers.Main) {
            // The list follows the removal event that removeRoomBlock posts, so both callbacks are empty.
            removeRoomBlock(roomType, userId, roomSystemId, {}, {})
        }
    }
}
