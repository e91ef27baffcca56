/*
 * Immutable bus event holding a code, a name and an enabled flag, all fixed at construction.
 */
package app.model2;

import app.util2.RxBus;

public final class TaggedValue  extends RxBus.BusEvent {
    public final int code;
    public final boolean enabled;
    public final String name;

    public TaggedValue(int code, String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
        this.code = code;
    }
}
