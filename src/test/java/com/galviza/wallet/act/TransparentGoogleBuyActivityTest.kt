/*
 * Starts the transparent Play purchase screen through the router with given string extras and
 * checks the result it finishes with. The start helper seeds the local backend with u1 and
 * token-u1, navigates, waits for the started intent, builds the activity and polls until it is
 * finishing. With a store product id the purchase is not paid in the test and ends with code -1,
 * the caller's from value echoed back and a failure message. With no thirdProductId it finishes at
 * once with code -1 and a message naming the missing extra.
 */
package com.galviza.wallet.act

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** A Google Play purchase asked for by a web page ends, unpaid here, with code -1 for the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class TransparentGoogleBuyActivityTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    /**
     * Each Pair becomes one string extra on the route, in the order given; start returns only once
     * the activity is finishing, so callers can read its result directly.
     */
    private fun start(vararg extras: Pair<String, String>): Activity {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        AppHosts.pointAt(server); AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        synchronized(backend) {
            backend.users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Me" }
            backend.sessions["token-u1"] = "u1"
        }
        UserInfoService.saveToken("token-u1")
        val postcard = RouteNavigator.getInstance().build("/wallet/TransparentGoogleBuyActivity")
        extras.forEach { postcard.withString(it.first, it.second) }
        postcard.navigation(app)
        var intent: Intent? = null
        // The wait is bounded by 10 000 ms of wall-clock time. Each round idles the main looper so
        // the router's main-thread step can run, then sleeps 20 ms on an empty poll to give worker
        // threads time.
        val deadline = System.currentTimeMillis() + 10_000
        while (intent == null && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); intent = shadowOf(app).nextStartedActivity ?: run { Thread.sleep(20); null } }
        // If no intent arrived before the deadline, intent!! throws here and fails the test.
        val activity = Robolectric.buildActivity(TransparentGoogleBuyActivity::class.java, intent!!).setup().get()
        idleUntil { activity.isFinishing }
        return activity
    }

    @Test
    fun anUnpaidPurchaseReturnsCodeMinusOne() {
        val activity = start("productId" to "coins_60", "thirdProductId" to "coins_60", "from" to "h5")
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        // The outcome travels in the result extras; the activity reports RESULT_OK even when the
        // code inside is -1.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf("-1", "h5", "payment failure"), listOf(result.getStringExtra("code"), result.getStringExtra("from"), result.getStringExtra("message")))
    }

    @Test
    fun withoutAStoreProductIdItEndsAtOnce() {
        val result = shadowOf(start("productId" to "coins_60", "from" to "h5")).resultIntent
        // Without thirdProductId the activity ends before any purchase is tried, and message names
        // the missing extra.
        assertEquals(listOf("-1", "thirdProductId can not be empty"), listOf(result.getStringExtra("code"), result.getStringExtra("message")))
    }
}
