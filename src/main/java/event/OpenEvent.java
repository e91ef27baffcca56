/*
 * Bus event that declares no fields; its class alone is the message.
 */
package event;

import app.util2.RxBus;

public final class OpenEvent extends RxBus.BusEvent {}
