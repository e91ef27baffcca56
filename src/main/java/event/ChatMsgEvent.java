/*
 * Bus event carrying one flag, lastMessageIsMySelf, with value-based equality, hashing and text
 * form; the no-argument constructor sets the flag false.
 */
package event;

import app.util2.RxBus;
import org.jetbrains.annotations.NotNull;

public final class ChatMsgEvent extends RxBus.BusEvent {


    public final boolean lastMessageIsMySelf;

    public ChatMsgEvent() {
        this(false);
    }

    public ChatMsgEvent(boolean lastMessageIsMySelf) {
        this.lastMessageIsMySelf = lastMessageIsMySelf;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true; otherwise equal only to another ChatMsgEvent holding
        // the same flag.
        if (this != other) {
            if (other instanceof ChatMsgEvent) {
                ChatMsgEvent event = (ChatMsgEvent)other;
                if (this.lastMessageIsMySelf == event.lastMessageIsMySelf) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Same constants as Boolean.hashCode, so equal events hash alike: true gives 1231, false
        // gives 1237.
        if (this.lastMessageIsMySelf) {
            return 1231;
        }
        return 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ChatMsgEvent(lastMessageIsMySelf=" + this.lastMessageIsMySelf + ")";
    }
}
