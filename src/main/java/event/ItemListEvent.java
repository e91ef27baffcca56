/*
 * Bus event wrapping a string list stored as passed; the no-argument constructor leaves it null.
 */
package event;

import app.util2.RxBus;
import java.util.List;

public final class ItemListEvent extends RxBus.BusEvent {

    public final List<String>   items;

    public ItemListEvent() {
        this(null);
    }

    public ItemListEvent(List<String> items) {
        this.items = items;
    }
}
