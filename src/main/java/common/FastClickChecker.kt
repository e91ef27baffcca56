package common

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/**
 * Guard against repeated taps: `if (FastClickChecker.isFastClick()) return`.
 *
 * A call answers true when the previous accepted click came less than the interval ago; only an
 * accepted click (answer false) moves the stamp, so steady tapping gets through once per interval.
 * The plain forms share one stamp app-wide (one tap opens one screen); the view form keeps a stamp
 * per view, so taps on two different views do not block each other.
 */
object FastClickChecker {

    private const val DEFAULT_INTERVAL = 500L

    private var lastClickTime = 0L
    private val viewClickTimes = WeakHashMap<View, Long>()

    @JvmStatic
    fun isFastClick(): Boolean = isFastClick(DEFAULT_INTERVAL)

    @JvmStatic
    @Synchronized
    fun isFastClick(interval: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime in 0 until interval) return true
        lastClickTime = now
        return false
    }

    @JvmStatic
    @Synchronized
    fun isFastClick(view: View?, interval: Long): Boolean {
        if (view == null) return isFastClick(interval)
        val now = SystemClock.elapsedRealtime()
        val last = viewClickTimes[view]
        if (last != null && now - last in 0 until interval) return true
        viewClickTimes[view] = now
        return false
    }
}

/** True when this view was clicked less than [interval] ms ago (see [FastClickChecker]). */
fun View?.isFastClick(interval: Long = 500L): Boolean = FastClickChecker.isFastClick(this, interval)
