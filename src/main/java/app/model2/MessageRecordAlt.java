/*
 * Bus event carrying one final signature string; the no-argument constructor sets it to null.
 */
package app.model2;

import app.util2.RxBus;

public final class MessageRecordAlt extends RxBus.BusEvent {
    public final String signature;

    public MessageRecordAlt() {
        this(null);
    }

    public MessageRecordAlt(final String signature) {
        this.signature = signature;
    }
}
