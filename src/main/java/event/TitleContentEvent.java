package event;

import app.util2.RxBus;

/**
 * Asks the open group chat {@link #chatId} to send {@link #content} as a text message (the password of a
 * password red packet just opened there).
 */
public final class TitleContentEvent extends RxBus.BusEvent {
    public final String content;
    public final String chatId;

    public TitleContentEvent(String content, String chatId) {
        this.content = content;
        this.chatId = chatId;
    }
}
