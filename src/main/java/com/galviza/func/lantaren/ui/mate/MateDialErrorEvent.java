package com.galviza.func.lantaren.ui.mate;

import app.util2.RxBus;

/**
 * Posted when dialing a mate fails with the server's "mate unavailable" code (121058); carries
 * no data.
 */
public final class MateDialErrorEvent extends RxBus.BusEvent {
}
