package event;

import app.util2.RxBus;

public final class TokenEvent extends RxBus.BusEvent {

    public final String   token;

    /**
     * Leaves token null; subscribers must expect a missing token.
     */
    public TokenEvent() {
        this(null);
    }

    public TokenEvent(String token) {
        this.token = token;
    }
}
