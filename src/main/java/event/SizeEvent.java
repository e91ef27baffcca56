/*
 * Bus event carrying an immutable int size from its constructor.
 */
package event;

import app.util2.RxBus;

public final class SizeEvent extends RxBus.BusEvent {

    public final int   size;

    public SizeEvent(int size) {
        this.size = size;
    }
}
