package touch.clicks

/** Receives the body of a request that succeeded (the 1v1 room's free gift and random topic). */
fun interface SuccessCallback2 {
    fun onSuccess(result: Any?)
}
