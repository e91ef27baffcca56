/*
 * Bus event with one immutable text field, assigned in its constructor.
 */
package event;

import app.util2.RxBus;

public final class TextMessageEvent extends RxBus.BusEvent {

    public final String text;

    public TextMessageEvent(String text) {
        this.text = text;
    }
}
