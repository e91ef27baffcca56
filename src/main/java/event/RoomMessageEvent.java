package event;

import app.util2.RxBus;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;

public final class RoomMessageEvent extends RxBus.BusEvent {

    public final String roomId;

    public final String senderId;

    public final CustomRoomMessage message;

    /**
     * All three are stored as given; none is checked, so any may be null.
     */
    public RoomMessageEvent(String roomId, String senderId,
            CustomRoomMessage message) {
        this.roomId   = roomId;
        this.senderId = senderId;
        this.message  = message;
    }
}
