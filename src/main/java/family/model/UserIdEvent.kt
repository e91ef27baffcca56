package family.model

/**
 * Posted on RxBus when the family's application list loads: [id] is the newest application's id
 * (null when the list is empty), which the family home keeps as the last one seen.
 */
class UserIdEvent(val id: Long?)
