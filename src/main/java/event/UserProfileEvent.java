package event;

import app.util2.RxBus;

public final class UserProfileEvent extends RxBus.BusEvent {

    public final String   name;

    public final String   avatar;

    /**
     * Both name and avatar are null when built without arguments.
     */
    public UserProfileEvent() {
        this(null, null);
    }

    public UserProfileEvent(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }
}
