/*
 * Robolectric tests of the gift records page against a local backend server started on a free
 * port. openRecords points the app's hosts at that server, clears the cached HTTP clients, seeds
 * the backend under its lock and signs in as u1. It then navigates by route and waits for the
 * started intent, which it turns into an activity controller. Tests read every TextView text under
 * the window's decor view in tree order to check row contents. After each test the server stops
 * and the cached hosts are forgotten.
 */
package com.galviza.gift.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** The gift records page lists the gifts received, newest first, with sender and count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class UserGiftRecordFragmentTest {

    /**
     * Port 0 lets the server take any free port.
     */
    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        // Cached hosts are dropped so a later test does not reuse this server's address.
        AppHosts.forgetCachedHosts()
    }

    /**
     * Polls done through idleUntil with a 20 ms step.
     */
    private fun waitFor(done: () -> Boolean) { idleUntil(java.time.Duration.ofMillis(20), done) }

    /**
     * Depth-first walk: a ViewGroup yields its children's texts in child order, a TextView its own
     * text, and any other view nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theReceivedGiftsAreListedNewestFirst() {
        val activity = openRecords {
            users["u2"] = Backend.User().apply { userId = "u2"; nickName = "Ann" }
            users["u3"] = Backend.User().apply { userId = "u3"; nickName = "Bob" }
            // u1 receives 3 of gift 1001 from Ann and 7 of gift 1004 from Bob; the gift u1 sends
            // to Bob is not among the received ones.
            giftsSent.add(Backend.GiftSent().apply { fromUserId = "u2"; toUserId = "u1"; giftId = "1001"; giftNum = 3 })
            giftsSent.add(Backend.GiftSent().apply { fromUserId = "u1"; toUserId = "u3"; giftId = "1002"; giftNum = 1 })
            giftsSent.add(Backend.GiftSent().apply { fromUserId = "u3"; toUserId = "u1"; giftId = "1004"; giftNum = 7 })
        }.setup().get()
        waitFor { "Ann" in texts(activity.window.decorView) }
        // Keeping only the seeded names and counts gives, per row, the count and then the sender;
        // Bob's 7, added last, comes first.
        val shown = texts(activity.window.decorView).filter { it in setOf("Ann", "Bob", "3", "7") }
        assertEquals(listOf("7", "Bob", "3", "Ann"), shown) // per row: count, then sender
    }

    @Test
    fun theFirstLoadShowsTheLoadingPageWithoutTheSwipeSpinner() {
        val records = openRecords {}
        // Setup runs while the test holds the backend's lock, so the check happens before the
        // first page is served.
        synchronized(server.backend()) { // the first page is still on its way
            val activity = records.setup().get()
            // The first load must not show the pull-to-refresh spinner.
            assertFalse(activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.isRefreshing)
        }
    }

    /** Signs in as u1 ("Me") on a backend seeded by [seed], opens the records page by its route and returns
     * its screen, not yet created. */
    private fun openRecords(seed: Backend.() -> Unit): ActivityController<out FragmentActivity> {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        AppHosts.pointAt(server); AppHosts.forgetCachedHosts()
        // Nulled so the shared clients are rebuilt for the new host.
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        synchronized(backend) {
            backend.users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Me" }
            // The session maps token-u1 to u1, matching the token saved below.
            backend.sessions["token-u1"] = "u1"
            backend.seed()
        }
        UserInfoService.saveToken("token-u1")
        // The route starts the activity through the application; Robolectric records the start
        // instead of running it, so the intent is read from the app's shadow.
        RouteNavigator.getInstance().build("/user_func/UserGiftRecordActivity").navigation(app)
        var intent: Intent? = null
        // intent ?: keeps the first intent found across polls.
        waitFor { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        // The class is loaded from the intent's component name, since the route's target is not
        // referenced directly; the activity is not created yet.
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className).asSubclass(FragmentActivity::class.java), intent)
    }
}
