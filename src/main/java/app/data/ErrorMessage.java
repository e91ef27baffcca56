/*
 * Bus event carrying a single text string that cannot change after construction.
 */
package app.data;

import app.util2.RxBus;

public final class ErrorMessage extends RxBus.BusEvent {

    public final String text;

    public ErrorMessage(String text) {
        this.text = text;
    }
}
