/*
 * Bus event with no fields; the int passed to the second constructor is not stored.
 */
package app.model2;

import app.util2.RxBus;

public final class IntRecord  extends RxBus.BusEvent {

    public IntRecord() {
    }

    public IntRecord(int value) {
    }
}
