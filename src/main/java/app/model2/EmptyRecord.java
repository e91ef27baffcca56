/*
 * Field-less RxBus.BusEvent subclass whose only information is its type.
 */
package app.model2;

import app.util2.RxBus;

public final class EmptyRecord  extends RxBus.BusEvent {
}
