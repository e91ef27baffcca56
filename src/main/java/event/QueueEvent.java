package event;

import app.util2.RxBus;

/**
 * Change of the room's seat queue, forwarded to a running game. With {@link #isJoin} or
 * {@link #isExit} set it names the one user ({@link #userId}) who took or left seat
 * {@link #seatNum}; a bare event (no user, as posted when the room is left) tells the game to
 * re-read the whole queue. {@link #isTop} says whether the queue's top changed.
 */
public final class QueueEvent extends RxBus.BusEvent {
    public boolean isJoin;
    public boolean isExit;
    public boolean isTop;
    public String userId;
    public String seatNum;

    /** True when no single user is named, so the game must fetch the whole queue again. */
    public boolean retrieveTargetActivity() {
        return userId == null;
    }
}
