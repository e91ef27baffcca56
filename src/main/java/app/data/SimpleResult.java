/*
 * Event with no fields; subscribers tell it apart from other bus events only by its type.
 */
package app.data;

import app.util2.RxBus;

public final class SimpleResult extends RxBus.BusEvent {}
