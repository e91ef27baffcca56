package roomsetting

import android.content.DialogInterface
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment

/**
 * The confirm button of the admin's "unlock the room?" dialog: closes it and opens the room to everyone
 * (enterRoomPermission 1), as the owner's tap does at once.
 */
class RoomUnlockClickListener(
    private val fragment: RoomSettingFragment,
    private val roomInfo: RoomInfo
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        fragment.viewModel.modifyRoomInfoWithToast(roomInfo, "enterRoomPermission", 1, RoomEditCallback())
    }
}
