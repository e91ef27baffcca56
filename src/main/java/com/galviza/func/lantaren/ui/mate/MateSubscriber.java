package com.galviza.func.lantaren.ui.mate;

import app.util2.RxBus;

/**
 * Switches the mate list: type 0 and 1 pick that list, 2 the full list (MateViewModel).
 */
public final class MateSubscriber extends RxBus.BusEvent {
    public final int type;

    public MateSubscriber(int type) {
        this.type = type;
    }
}
