package event;

import app.util2.RxBus;

public final class UserIdNicknameEvent extends RxBus.BusEvent {

    public final Long   userId;

    public final String   nickname;

    public UserIdNicknameEvent() {
        // Mask 7 nulls both values; bit 4 has no effect here.
        this(null, null, 7);
    }

    // Set bits of mask replace the matching arguments with null.
    public UserIdNicknameEvent(Long userId, String nickname, int mask) {
        this.userId   = (mask & 1) != 0 ? null : userId;
        this.nickname = (mask & 2) != 0 ? null : nickname;
    }
}
