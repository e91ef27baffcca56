/*
 * Seeds three users and three sends of gift 1007 to u1: three from u2 now, five from u3 now, and
 * nine from u2 eight days ago. The test logs in as u1 and starts the ranking screen through
 * HeadlineGiftRankDialogActivity.start on a bare activity. It then builds the started screen from
 * the queued intent and checks the on-screen order of the two senders. texts walks the whole view
 * tree for TextView strings.
 */
package com.galviza.gift.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** The headline ranking of a gift lists this week's senders by count; last week's sends stay out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class HeadlineGiftRankDialogActivityTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    private fun waitFor(done: () -> Boolean) { idleUntil(java.time.Duration.ofMillis(20), done) }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun thisWeeksSendersAreRankedByCount() {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        AppHosts.pointAt(server); AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        val now = System.currentTimeMillis()
        synchronized(backend) {
            listOf("u1" to "Me", "u2" to "Ann", "u3" to "Bob").forEach { (id, name) -> backend.users[id] = Backend.User().apply { userId = id; nickName = name } }
            backend.sessions["token-u1"] = "u1"
            fun sent(from: String, num: Int, at: Long) = backend.giftsSent.add(Backend.GiftSent().apply { fromUserId = from; toUserId = "u1"; giftId = "1007"; giftNum = num; time = at })
            // 8 × 86,400,000 ms is eight days back, so that send cannot fall in the current week.
            // Counted, it would give u2 12 against u3's 5 and put Ann first. Bob ahead of Ann
            // shows it was left out.
            sent("u2", 3, now); sent("u3", 5, now); sent("u2", 9, now - 8 * 86_400_000L)
        }
        UserInfoService.saveToken("token-u1")
        // As the gift panel's headline banner opens it from its screen.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // start only queues an intent on host, which the next line takes from host's shadow.
        HeadlineGiftRankDialogActivity.start(host, "1007", null, "normal")
        val activity = Robolectric.buildActivity(HeadlineGiftRankDialogActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { "Ann" in texts(activity.window.decorView) }
        // Only the two names are kept, and distinct collapses repeats. The remaining order is the
        // view tree's, which for a list is its row order.
        assertEquals(listOf("Bob", "Ann"), texts(activity.window.decorView).filter { it == "Ann" || it == "Bob" }.distinct())
    }
}
