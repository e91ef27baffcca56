/*
 * Bus event with one immutable visible flag, set by its constructor.
 */
package event;

import app.util2.RxBus;

public final class VisibilityEvent extends RxBus.BusEvent {

    public final boolean   visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
