/*
 * Seeds the in-process backend directly: two users, a session for u1, and two sends of gift 1003
 * from u1 to u2. The test then saves that session's token and routes to u2's gift wall. The route
 * only queues an intent on the application, so the test takes it from the shadow and builds
 * GiftWallActivity itself. It then checks the name, the gift count and the lighted tab's contents.
 * texts gathers every TextView string under a view, so the page can be searched without knowing
 * its layout.
 */
package com.galviza.gift

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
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

/** A user's gift wall, opened from a mini card, counts and lists the gifts they were sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GiftWallActivityTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        // Clearing cached hosts keeps the stopped server's address from leaking into the next
        // test.
        AppHosts.forgetCachedHosts()
    }

    private fun waitFor(done: () -> Boolean) { idleUntil(java.time.Duration.ofMillis(20), done) }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theWallCountsAndListsTheGiftsAUserWasSent() {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        AppHosts.pointAt(server); AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        // The backend's maps are written under synchronized(backend), the same lock the other
        // tests take when they read it.
        synchronized(backend) {
            backend.users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Me" }
            backend.users["u2"] = Backend.User().apply { userId = "u2"; nickName = "Peer" }
            // The session maps the token saved below to u1, so requests act as u1.
            backend.sessions["token-u1"] = "u1"
            // what two sends through the gift panel leave on the server
            backend.giftsSent.add(Backend.GiftSent().apply { fromUserId = "u1"; toUserId = "u2"; giftId = "1003"; giftNum = 2 })
            backend.giftsSent.add(Backend.GiftSent().apply { fromUserId = "u1"; toUserId = "u2"; giftId = "1003"; giftNum = 1 })
        }
        UserInfoService.saveToken("token-u1")
        RouteNavigator.getInstance().build("/gift/GiftWallActivity").withString("userId", "u2").navigation(app)
        var intent: Intent? = null
        // The elvis keeps the first intent found, so later polls do not remove another one from
        // the queue.
        waitFor { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        val activity = Robolectric.buildActivity(GiftWallActivity::class.java, intent!!).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.tv_user_name)!!.text.toString() == "Peer" }
        assertEquals("Peer", activity.findViewById<TextView>(R.id.tv_user_name)!!.text.toString())
        // Two records of gift 1003, with nums 2 and 1, show "1". That is neither the summed
        // giftNum (3) nor the number of records (2).
        assertEquals("1", activity.findViewById<TextView>(R.id.tv_gift_num)!!.text.toString())

        activity.findViewById<ViewPager2>(R.id.vp_content)!!.setCurrentItem(1, false) // the "lighted" tab
        // The list loads after the page switch, so the test waits until "Kiss" appears anywhere in
        // the window.
        waitFor { "Kiss" in texts(activity.window.decorView) }
        // The first argument is the failure message, which prints every text that was found.
        assertTrue(texts(activity.window.decorView).toString(), "Kiss" in texts(activity.window.decorView))
    }
}
