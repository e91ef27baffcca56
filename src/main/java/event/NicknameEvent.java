/*
 * Bus event with a mutable nickname field, null until a caller assigns it.
 */
package event;

import app.util2.RxBus;

public final class NicknameEvent extends RxBus.BusEvent {

    public String   nickname;
}
