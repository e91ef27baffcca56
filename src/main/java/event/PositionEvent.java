package event;

import app.util2.RxBus;

public final class PositionEvent extends RxBus.BusEvent {

    public final int   position;

    /**
     * Position is stored without any bounds check; negatives pass through.
     */
    public PositionEvent(int position) {
        this.position = position;
    }

    /** The poster posts its own hash code as the position. */
    public int getOwnerHash() {
        return position;
    }
}
