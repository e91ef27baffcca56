package events

/**
 * Posted on RxBus when the app comes back to the foreground; the room recommendation popup (RecV3DialogUtils) schedules a check.
 */
class AppActiveEvent
