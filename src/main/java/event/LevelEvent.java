/*
 * Bus event carrying an immutable int level supplied at construction.
 */
package event;

import app.util2.RxBus;

public final class LevelEvent extends RxBus.BusEvent {

    public final int   level;

    public LevelEvent(int level) {
        this.level = level;
    }
}
