/*
 * Bus event holding one immutable name string set by its constructor.
 */
package event;

import app.util2.RxBus;

public final class LabelEvent extends RxBus.BusEvent {

    public final String   name;

    public LabelEvent(String name) {
        this.name = name;
    }
}
