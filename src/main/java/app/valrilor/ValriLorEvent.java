package app.valrilor;

import app.util2.RxBus;

/**
 * Carries no data: posted when the current room's info changed (a member left, a theme was put
 * to use); the room settings screen reloads the room on it.
 */
public final class ValriLorEvent extends RxBus.BusEvent {
}
