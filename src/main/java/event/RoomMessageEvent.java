package event;

import app.util2.RxBus;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;

/**
 * A room or family-group custom message (red packet, gift...) from IM group {@link #chatId}, of kind
 * {@link #msgType} (ROOM_RED_PACKAGE, OUTSIDE_ROOM_RED_PACKAGE, ROOM_USER_SEND_GIFT...).
 */
public final class RoomMessageEvent extends RxBus.BusEvent {

    public final String chatId;

    public final String msgType;

    public final CustomRoomMessage roomMessage;

    /**
     * All three are stored as given; none is checked, so any may be null.
     */
    public RoomMessageEvent(String chatId, String msgType,
            CustomRoomMessage roomMessage) {
        this.chatId = chatId;
        this.msgType = msgType;
        this.roomMessage = roomMessage;
    }
}
