/*
 * Bus event holding an immutable text string passed to its constructor.
 */
package event;

import app.util2.RxBus;

public final class TextEvent extends RxBus.BusEvent {

    public final String   text;

    public TextEvent(String text) {
        this.text = text;
    }
}
