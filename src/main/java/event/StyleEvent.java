package event;

import app.util2.RxBus;
import app.message.CommonNotifyMsg;

/**
 * A platform notice (lucky-gift win...) that arrived in IM group {@link #chatId}, of kind {@link #msgType}
 * (for example LUCKY_GIFT_NOTIFY); the open group chat of that id shows it.
 */
public final class StyleEvent extends RxBus.BusEvent {
    public String chatId;
    public String msgType;
    public CommonNotifyMsg notifyMsg;
}
