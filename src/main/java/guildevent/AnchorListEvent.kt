package guildevent

/**
 * Posted on RxBus when one of the agency host lists changed; [type] is the list that posted it
 * ("1" total, "2" new, "3" yesterday), so that list can ignore its own event.
 */
class AnchorListEvent(val type: String?)
