/*
 * Bus event carrying one final message string, which the no-argument constructor leaves null.
 */
package app.model2;

import app.util2.RxBus;

public final class MessageRecord extends RxBus.BusEvent {
    public final String message;

    public MessageRecord() {
        this(null);
    }

    public MessageRecord(final String message) {
        this.message = message;
    }
}
