/*
 * Empty RxBus.BusEvent subclass whose type is its entire payload.
 */
package event;

import app.util2.RxBus;

public final class FinishEvent extends RxBus.BusEvent {}
