package com.galviza.func.lantaren.ui.mate;

import app.util2.RxBus;

/**
 * Adds no members; it only gives RxBus its own event subtype.
 */
public final class MateSubscriber extends RxBus.BusEvent {
}
