package event;

import app.util2.RxBus;

public final class ConfigEvent extends RxBus.BusEvent {

    public final boolean enabled;

    public final Long  limit;

    public final String label;

    /**
     * Mask 7 yields enabled false, limit null and label null.
     */
    public ConfigEvent() {
        this(null, null, 7);
    }

    // Set bits of mask replace the matching arguments with defaults.
    public ConfigEvent(Long limit, String label, int mask) {
        // Bit 1 turns enabled off; there is no enabled argument.
        this.enabled = (mask & 1) == 0;
        this.limit   = (mask & 2) != 0 ? null : limit;
        this.label   = (mask & 4) != 0 ? null : label;
    }
}
