/*
 * Wraps a b_2 payload; toString always prints b_2's class as the type, whatever T is, followed by
 * the payload.
 */
package eventbus;

import com.google.firebase.b_2;

public final class Event2<T> {
    public final b_2 payload;

    public Event2(b_2 payload) {
        this.payload = payload;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Event{type: ");
        sb.append(b_2.class);
        sb.append(", payload: ");
        sb.append(this.payload);
        sb.append('}');
        return sb.toString();
    }
}
