/*
 * Bus event pairing a title string with a selected flag, both immutable once constructed.
 */
package event;

import app.util2.RxBus;

public final class TitleSelectEvent extends RxBus.BusEvent {

    public final String  title;

    public final boolean selected;

    public TitleSelectEvent(String title, boolean selected) {
        this.title    = title;
        this.selected = selected;
    }
}
