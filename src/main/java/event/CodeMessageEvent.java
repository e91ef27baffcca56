/*
 * Bus event pairing an integer code with a message string, both fixed at construction.
 */
package event;

import app.util2.RxBus;

public final class CodeMessageEvent extends RxBus.BusEvent {

    public final int    code;

    public final String message;

    public CodeMessageEvent(int code, String message) {
        this.code    = code;
        this.message = message;
    }
}
