package event;

import app.util2.RxBus;

/**
 * Carries no invitee data; subscribers learn only that it happened.
 */
public final class InviteEvent extends RxBus.BusEvent {}
