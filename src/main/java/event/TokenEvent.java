package event;

import app.util2.RxBus;

/** Asks the open group chat {@link #chatId} to show the attendance (check-in) state; null matches no chat. */
public final class TokenEvent extends RxBus.BusEvent {
    public final String chatId;

    public TokenEvent() {
        this(null);
    }

    public TokenEvent(String chatId) {
        this.chatId = chatId;
    }
}
