/*
 * Bus event holding one immutable boolean, flag, set by its constructor.
 */
package event;

import app.util2.RxBus;

public final class FlagEvent extends RxBus.BusEvent {

    public final boolean  flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
