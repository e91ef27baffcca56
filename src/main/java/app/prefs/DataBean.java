/*
 * Field-less RxBus event, told apart from other events only by its class.
 */
package app.prefs;

import app.util2.RxBus;

public final class DataBean extends RxBus.BusEvent {
}
