/*
 * Holds the room, its member list and a room UI handler, and serves as a permission callback: when
 * permission is granted it passes all three to the manager's showFloatRoom to show the floating
 * room, and a denial does nothing.
 */
package app.lantaren;

import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.RoomEventHandler;

import java.util.List;

public final class RoomJoinCallback implements PermissionUtils.SimpleCallback {

    public final LantaRenManager joiner;
    public final RoomInfo roomInfo;
    /**
     * A raw list, passed on to showFloatRoom unchanged.
     */
    public final List members;
    public final RoomEventHandler roomUi;

    public RoomJoinCallback(
            LantaRenManager _joiner,
            RoomInfo _roomInfo,
            List _members,
            RoomEventHandler _roomUi) {
        joiner = _joiner;
        roomInfo = _roomInfo;
        members = _members;
        roomUi = _roomUi;
    }

    @Override
    public void onGranted() {
        joiner.showFloatRoom(roomInfo, members, roomUi);
    }

    @Override
    public void onDenied() {

    }
}
