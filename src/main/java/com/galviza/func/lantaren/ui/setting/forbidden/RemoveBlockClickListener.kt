package com.galviza.func.lantaren.ui.setting.forbidden

import android.view.View
import app.callbacks2.IndexedSupplier
import com.melnorix.user.badges.SwitchedSupplier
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
        val userId = user?.userId
        val roomSystemId = viewHolder.roomInfo?.roomSystemId
        val call = IndexedSupplier(10)
        val failSupplier = SwitchedSupplier(13)
        // GlobalScope ties the call to no lifecycle, so it keeps running if the screen closes.
        GlobalScope.launch(Dispatchers.Main) {
            removeRoomBlock(roomType, userId, roomSystemId, failSupplier, call)
        }
    }
}
