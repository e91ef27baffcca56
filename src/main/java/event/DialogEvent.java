/*
 * Marker bus event; the int mask constructor ignores its argument entirely.
 */
package event;

import app.util2.RxBus;

public final class DialogEvent extends RxBus.BusEvent {

    public DialogEvent() {}

    public DialogEvent(int mask) {}
}
