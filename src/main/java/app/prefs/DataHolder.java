/*
 * RxBus event that carries a single mutable int index.
 */
package app.prefs;

import app.util2.RxBus;

public final class DataHolder extends RxBus.BusEvent {
    public int index;
}
