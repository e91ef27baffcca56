package events

/**
 * Posted on RxBus after the signed-in account changes; RecV3DialogUtils re-checks a recommendation popup that could not be shown before.
 */
class LoginChangedEvent
