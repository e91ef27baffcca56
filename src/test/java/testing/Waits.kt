package testing

import android.os.Looper
import app.api2.HttpClients
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Idles the main looper until [done] holds, for up to 20 s of wall time (a loaded machine answers slowly); with [step], each
 * round also moves the looper's clock on by [step], so the app's delayed posts come due. Returns whether [done] held.
 */
fun idleUntil(step: Duration? = null, done: () -> Boolean): Boolean {
    val end = System.nanoTime() + 20_000_000_000L
    while (!done()) {
        if (System.nanoTime() >= end) return false
        shadowOf(Looper.getMainLooper()).run { if (step == null) idle() else idleFor(step) }
        Thread.sleep(20)
    }
    return true
}

/**
 * Idles the main looper until the app's HTTP clients have had no request running or queued for five checks in a row, so
 * what the app has sent is answered (within the same 20 s). Returns whether they went quiet.
 */
fun idleUntilAnswered(): Boolean {
    var quiet = 0
    return idleUntil {
        val busy = listOfNotNull(HttpClients.apiClient, HttpClients.defaultClient).any { it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() > 0 }
        quiet = if (busy) 0 else quiet + 1
        quiet >= 5
    }
}
