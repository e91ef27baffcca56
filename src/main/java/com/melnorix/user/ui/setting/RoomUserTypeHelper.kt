package com.melnorix.user.ui.setting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Entry points for changing a member's type in a room from a click: each runs its request on the
 * main dispatcher and tells the callback whether it succeeded. Without a room id or user id the
 * callback gets false at once.
 */
object RoomUserTypeHelper {

    /** Removes the user from the room's members. */
    fun unsetUser(roomId: String?, userId: String?, callback: (Boolean) -> Any?) {
        if (roomId == null || userId == null) {
            callback(false)
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            com.melnorix.user.ui.setting.unsetUser(roomId, userId) { callback(it) }
        }
    }

    /** Takes the room's admin role from the user. */
    fun unsetAdmin(roomId: String?, userId: String?, callback: (Boolean) -> Any?) {
        if (roomId == null || userId == null) {
            callback(false)
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            com.melnorix.user.ui.setting.unsetAdmin(roomId, userId) { callback(it) }
        }
    }
}
