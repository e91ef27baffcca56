/*
 * Bus event whose only constructor always sets the active field to true.
 */
package event;

import app.util2.RxBus;

public final class ActiveStateEvent extends RxBus.BusEvent {

    public final boolean   active;

    public ActiveStateEvent() {
        active = true;
    }
}
