/*
 * Empty RxBus.BusEvent subclass; it carries no data beyond its type.
 */
package app.model2;

import app.util2.RxBus;

public final class DefaultSettings extends RxBus.BusEvent {
}
