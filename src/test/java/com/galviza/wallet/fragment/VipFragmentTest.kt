/*
 * Checks that the VIP page derives the level from the coins a user has spent. The backend gets two
 * users, a session for u1 and one gift from u1 to u2 costing 150. The test saves u1's token and
 * routes to BaseEmptyActivity with routerStr naming the VIP fragment. The started class is read
 * from the intent and built, and the test polls until the level reads V1. Then the amount still
 * needed must be 850, and the privileges area must contain VIP badge. The server and the cached
 * hosts are reset after each test.
 */
package com.galviza.wallet.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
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

/** The VIP page shows the level reached by the coins spent, what the next level needs, and the level's privileges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class VipFragmentTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    private fun waitFor(done: () -> Boolean) { idleUntil(java.time.Duration.ofMillis(20), done) }

    /**
     * Walks depth-first: a ViewGroup yields its children's texts in order, a TextView its text,
     * and any other view nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theLevelFollowsTheCoinsSpent() {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        AppHosts.pointAt(server); AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        synchronized(backend) {
            backend.users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Me" }
            backend.users["u2"] = Backend.User().apply { userId = "u2"; nickName = "Peer" }
            backend.sessions["token-u1"] = "u1"
            // This 150 is u1's only spending, so it alone sets the level shown.
            backend.giftsSent.add(Backend.GiftSent().apply { fromUserId = "u1"; toUserId = "u2"; giftId = "1003"; giftNum = 1; cost = 150 })
        }
        UserInfoService.saveToken("token-u1")
        // As the Me grid and the sign-in dialog open it.
        RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/wallet/VipFragment").withString("statusBar", "false").navigation(app)
        var intent: Intent? = null
        // The elvis keeps the first intent found, so a later empty poll cannot replace it.
        waitFor { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        // The class comes from the intent's component, so the test builds whichever activity the
        // route resolved to; asSubclass fails if that class is not a FragmentActivity.
        val activity = Robolectric.buildActivity(Class.forName(intent!!.component!!.className).asSubclass(FragmentActivity::class.java), intent).setup().get()
        val level = { activity.findViewById<TextView>(R.id.reach_bottom_level_tv)?.text?.toString() }
        // V1 appears only after the server's answer, so the test waits for it before reading both
        // fields.
        waitFor { level() == "V1" }
        // With 150 spent, the page shows 850 as still needed for the next level.
        assertEquals(listOf("V1", "850"), listOf(level(), activity.findViewById<TextView>(R.id.need_exp_bottom_num_tv)!!.text.toString()))
        // The privileges are searched only inside fl_content.
        assertTrue("VIP badge" in texts(activity.findViewById(R.id.fl_content)!!))
    }
}
