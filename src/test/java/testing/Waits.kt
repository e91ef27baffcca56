package testing

import android.os.Looper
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
