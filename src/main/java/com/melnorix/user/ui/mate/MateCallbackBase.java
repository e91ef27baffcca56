/*
 * Marker event type for RxBus that adds no state or behaviour to BusEvent.
 */
package com.melnorix.user.ui.mate;

import app.util2.RxBus;

public final class MateCallbackBase extends RxBus.BusEvent {
}
