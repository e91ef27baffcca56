/*
 * Bus event carrying a single immutable long value from its constructor.
 */
package event;

import app.util2.RxBus;

public final class LongValueEvent extends RxBus.BusEvent {

    public final long value;

    public LongValueEvent(long value) {
        this.value = value;
    }
}
