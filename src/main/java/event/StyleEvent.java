package event;

import app.util2.RxBus;
import app.message.CommonNotifyMsg;

/**
 * All three fields are mutable and null until assigned.
 */
public final class StyleEvent extends RxBus.BusEvent {

    public String   title;

    public String   subtitle;

    public CommonNotifyMsg   style;
}
