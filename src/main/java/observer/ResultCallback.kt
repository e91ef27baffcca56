package observer

/** Receives the value of a queued result that was not cancelled (see ListenerState). */
fun interface ResultCallback {
    fun onResult(value: Any?)
}
