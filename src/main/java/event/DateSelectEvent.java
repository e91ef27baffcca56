package event;

import app.util2.RxBus;

/**
 * A month picked in the date sheet (BottomSheetDataPickerDialog), as "yyyy-MM-dd" of its first
 * day; null when the picker cleared its choice. Family rank pages reload for it.
 */
public final class DateSelectEvent extends RxBus.BusEvent {
    public final String date;

    public DateSelectEvent(String date) {
        this.date = date;
    }
}
