package observer

/** A queued result: the value it carries, and whether it was cancelled before it was delivered. */
class ListenerState(@JvmField val value: Any?) {
    @JvmField
    var cancelled = false
}
