package event;

import app.util2.RxBus;

/**
 * Bus event that declares no fields; its class alone is the message.
 */
public final class ZoomEvent extends RxBus.BusEvent {}
