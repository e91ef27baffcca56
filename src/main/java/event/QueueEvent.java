package event;

import app.util2.RxBus;

/**
 * Holds no queue contents; subscribers only learn that it fired.
 */
public final class QueueEvent extends RxBus.BusEvent {}
