/*
 * Holds a mutable LantaRenActivity reference and a room id, starting at null and 0.
 */
package com.galviza.func.lantaren.ui.helper

import com.galviza.func.lantaren.ui.room.LantaRenActivity

class RoomHolder {
    var activity: LantaRenActivity? = null
    var roomId: Long = 0L
}
