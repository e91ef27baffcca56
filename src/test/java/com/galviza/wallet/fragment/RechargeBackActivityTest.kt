/*
 * Opens the recharge-back page through RechargeBackActivity.start and checks its texts. The local
 * backend is seeded with one user and a session token, and the app's hosts and HTTP clients are
 * reset so they reach it. A bare FragmentActivity calls start, and the intent it fires builds the
 * page. texts gathers every TextView string. The test idles in 20 ms steps until the rewards line
 * appears, then checks the price and the worth.
 */
package com.galviza.wallet.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import org.junit.After
import org.junit.Assert.assertTrue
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

/** The recharge-back page shows the pack's price and the worth of its rewards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class RechargeBackActivityTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    /**
     * Walks depth-first: a ViewGroup yields its children's texts in order, a TextView its text,
     * and any other view nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun thePackIsShown() {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        AppHosts.pointAt(server); AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        synchronized(server.backend()) {
            server.backend().users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Me" }
            server.backend().sessions["token-u1"] = "u1"
        }
        UserInfoService.saveToken("token-u1")
        // As the home bubble's popup task opens it (RechargeBackActivity.start).
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        RechargeBackActivity.start(host)
        // start only queues an intent on the host activity; Robolectric does not launch it, so the
        // test builds the page from that intent.
        val activity = Robolectric.buildActivity(RechargeBackActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The expected line is formatted from the app's own string resource with $19.99, so the
        // check follows the resource's wording.
        val worth = app.getString(com.soldaren.melnorix.R.string.get_extra_x_worth_of_rewards, "$19.99")
        // The pack loads from the server, so the test polls until the worth line is displayed.
        idleUntil(java.time.Duration.ofMillis(20)) { worth in texts(activity.window.decorView) }
        // $4.99 is the pack's price; both texts must appear somewhere in the window.
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).containsAll(listOf("$4.99", worth)))
    }
}
