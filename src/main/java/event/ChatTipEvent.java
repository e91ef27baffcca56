/*
 * Marker bus event; both constructors ignore their argument and set nothing.
 */
package event;

import app.util2.RxBus;

public final class ChatTipEvent extends RxBus.BusEvent {

    public ChatTipEvent() {}

    public ChatTipEvent(int mask) {}
}
