/*
 * Bus event holding an immutable url; the no-argument constructor leaves it null.
 */
package event;

import app.util2.RxBus;

public final class WebUrlEvent extends RxBus.BusEvent {

    public final String   url;

    public WebUrlEvent() {
        this(null);
    }

    public WebUrlEvent(String url) {
        this.url = url;
    }
}
