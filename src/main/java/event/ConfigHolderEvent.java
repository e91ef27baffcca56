/*
 * Bus event with one mutable CommonNotifyMsg field, config, null until assigned.
 */
package event;

import app.util2.RxBus;
import app.message.CommonNotifyMsg;

public final class ConfigHolderEvent extends RxBus.BusEvent {

    public CommonNotifyMsg config;
}
