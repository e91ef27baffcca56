/*
 * Bus event carrying one immutable int index given at construction.
 */
package event;

import app.util2.RxBus;

public final class IndexEvent extends RxBus.BusEvent {

    public final int   index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
