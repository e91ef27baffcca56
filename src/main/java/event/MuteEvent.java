/*
 * Bus event with one immutable muted flag, set by its constructor.
 */
package event;

import app.util2.RxBus;

public final class MuteEvent extends RxBus.BusEvent {

    public final boolean muted;

    public MuteEvent(boolean muted) {
        this.muted = muted;
    }
}
