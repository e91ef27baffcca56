package event;

import java.util.List;

import app.util2.RxBus;

/**
 * An invitation happened. Mic-queue invites also say which users joined (newUserIds) or left
 * (removedUserIds) the queue and the queue's new size (total, -1 when unknown); other invites
 * carry no data.
 */
public final class InviteEvent extends RxBus.BusEvent {
    public final List<String> newUserIds;
    public final List<String> removedUserIds;
    public final int total;

    public InviteEvent() {
        this(null, null, -1);
    }

    public InviteEvent(List<String> newUserIds, List<String> removedUserIds, int total) {
        this.newUserIds = newUserIds;
        this.removedUserIds = removedUserIds;
        this.total = total;
    }
}
