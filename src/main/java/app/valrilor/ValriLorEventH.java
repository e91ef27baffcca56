/*
 * Marker event with no payload, posted through RxBus.
 */
package app.valrilor;

import app.util2.RxBus;

public final class ValriLorEventH extends RxBus.BusEvent {
}
