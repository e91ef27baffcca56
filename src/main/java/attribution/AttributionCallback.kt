package attribution

/**
 * Told when the install attribution (Adjust) has arrived, before it is applied
 * (AdjustAttributionHandler.attributionCallback).
 */
fun interface AttributionCallback {
    fun onAttributionReceived()
}
