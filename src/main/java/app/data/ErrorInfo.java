/*
 * Bus event carrying an error message and an integer code, both fixed when it is built.
 */
package app.data;

import app.util2.RxBus;

public final class ErrorInfo extends RxBus.BusEvent {

    public final String message;
    public final int code;

    public ErrorInfo(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
