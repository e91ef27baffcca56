/*
 * Bus event holding one immutable url string from its constructor.
 */
package event;

import app.util2.RxBus;

public final class UrlEvent extends RxBus.BusEvent {

    public final String   url;

    public UrlEvent(String url) {
        this.url = url;
    }
}
