/*
 * Bus event with an immutable forced flag; the no-argument constructor sets it false.
 */
package event;

import app.util2.RxBus;

public final class ForcedEvent extends RxBus.BusEvent {

    public final boolean forced;

    public ForcedEvent() {
        this(false);
    }

    public ForcedEvent(boolean forced) {
        this.forced = forced;
    }
}
