/*
 * Marker bus event adding no fields or methods of its own.
 */
package event;

import app.util2.RxBus;

public final class PlaceholderEvent extends RxBus.BusEvent {}
