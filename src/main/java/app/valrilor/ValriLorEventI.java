/*
 * RxBus event carrying a boxed stamp and count, so either field may be null.
 */
package app.valrilor;

import app.util2.RxBus;

public final class ValriLorEventI extends RxBus.BusEvent {

    public final Long stamp;
    public final Integer count;

    public ValriLorEventI(Long stamp, Integer count) {
        this.stamp = stamp;
        this.count = count;
    }
}
