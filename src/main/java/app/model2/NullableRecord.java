/*
 * Bus event with a mutable title and a Boolean flag, both null until assigned.
 */
package app.model2;

import app.util2.RxBus;

public final class NullableRecord  extends RxBus.BusEvent {
    public String title;
    public Boolean active;
}
