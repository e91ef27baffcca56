package com.galviza.func.lantaren.ui.setting

import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel

/**
 * @description Provides no-op handlers for room edit callbacks.
 */
class NoOpRoomEditCallback : EditRoomViewModel.RoomUpdateListener {
    /**
     * For callers that need a listener but do nothing with the result.
     */
    override fun onSuccess(roomInfo: RoomInfo) {

    }
    override fun onFailed() {

    }
}
