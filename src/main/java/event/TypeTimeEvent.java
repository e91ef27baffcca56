/*
 * Bus event pairing an int type with a long timeMillis, both fixed at construction.
 */
package event;

import app.util2.RxBus;

public final class TypeTimeEvent extends RxBus.BusEvent {

    public final int type;

    public final long timeMillis;

    public TypeTimeEvent(int type, long timeMillis) {
        this.type       = type;
        this.timeMillis = timeMillis;
    }
}
