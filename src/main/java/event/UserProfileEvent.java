package event;

import app.util2.RxBus;

/**
 * Asks the open group chat {@link #chatId} to show the mini profile card of {@link #userId} (an avatar
 * or name link tapped in that chat). Either may be null.
 */
public final class UserProfileEvent extends RxBus.BusEvent {
    public final String chatId;
    public final String userId;

    public UserProfileEvent(String chatId, String userId) {
        this.chatId = chatId;
        this.userId = userId;
    }
}
