package event;

import app.util2.RxBus;

public final class TitleContentEvent extends RxBus.BusEvent {

    public final String   title;

    public final String   content;

    /**
     * Title defaults to an empty string but content stays null.
     */
    public TitleContentEvent() {
        this("", null);
    }

    public TitleContentEvent(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
