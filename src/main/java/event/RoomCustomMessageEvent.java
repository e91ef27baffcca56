package event;

import app.util2.RxBus;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;

/**
 * Both fields are mutable and null until assigned after construction.
 */
public final class RoomCustomMessageEvent extends RxBus.BusEvent {

    public CustomRoomMessage    roomMessage;

    public String   content;
}
