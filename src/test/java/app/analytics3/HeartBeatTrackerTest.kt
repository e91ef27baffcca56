/*
 * Starts two activities under Robolectric and counts the heartbeat events in the collector's cache
 * after each. The first start has an empty token, so it sends as a guest. The second start happens
 * after the app has gone to the background, with a token saved.
 */
package app.analytics3

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.netease.caipiao.dcsdk.event.EventCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** On the app's start-up, a logged-in user's app coming to the foreground sends the heartbeat event to data collection. */
@RunWith(RobolectricTestRunner::class)
class HeartBeatTrackerTest {

    /**
     * Polls for up to 1 s, or 10 s when wait is true, idling the main looper 100 ms per pass. Each
     * pass adds that pass's count of heartbeat events to n.
     */
    private fun heartbeats(wait: Boolean): Int {
        val end = System.nanoTime() + Duration.ofSeconds(if (wait) 10 else 1).toNanos()
        var n = 0
        // With wait, the loop ends at the first pass that finds a heartbeat. Without wait, it
        // always runs the full second, so a late event is still counted.
        while (System.nanoTime() < end && !(wait && n > 0)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            n += EventCache.getInstance().events.count { it.eventName == "active_client_heartbeat" }
        }
        return n
    }

    @Test
    fun aLoggedInUserInTheForegroundSendsTheHeartbeatAndAGuestWithoutTokenDoesNot() {
        UserInfoService.saveToken("")
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // For the guest, a whole second of polling must find no heartbeat.
        assertEquals(0, heartbeats(false))
        first.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // the app goes to the background (Foreground checks after 3 s)
        UserInfoService.saveToken("token-u1")
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // After coming back to the foreground logged in, exactly one heartbeat is expected.
        assertEquals(1, heartbeats(true))
    }
}
