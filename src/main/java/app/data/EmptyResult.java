/*
 * Event with no fields, posted on the RxBus and recognized only by its type.
 */
package app.data;

import app.util2.RxBus;

public final class EmptyResult extends RxBus.BusEvent {}
