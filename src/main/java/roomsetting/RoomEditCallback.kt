/*
 * Room-edit listener whose success and failure handlers both do nothing, so results are ignored.
 */
package roomsetting

import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel

class RoomEditCallback: EditRoomViewModel.RoomUpdateListener {

    override fun onSuccess(roomInfo: RoomInfo) {
    }

    override fun onFailed() {
    }

}
