/*
 * Bus event carrying a boxed Integer value, which may therefore be null.
 */
package event;

import app.util2.RxBus;

public final class ValueEvent extends RxBus.BusEvent {

    public final Integer   value;

    public ValueEvent(Integer value) {
        this.value = value;
    }
}
