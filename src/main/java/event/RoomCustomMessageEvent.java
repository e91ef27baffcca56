package event;

import app.util2.RxBus;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;

/**
 * Both fields are mutable and null until assigned after construction.
 */
/** A room or family-group custom message (buff-combo text...) from IM group {@link #chatId}. */
public final class RoomCustomMessageEvent extends RxBus.BusEvent {
    public String chatId;
    public CustomRoomMessage roomMessage;
    public String content;
}
