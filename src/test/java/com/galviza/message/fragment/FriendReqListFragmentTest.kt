/*
 * Seeds the stub backend with Vic, signed in through token-v1, and Ann, whose follow of Vic is the
 * pending request. It then opens the friend-request page by its route in a bare activity. The test
 * waits for Ann's name to show and taps accept. It then waits until the backend holds Vic's follow
 * of Ann.
 */
package com.galviza.message.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** Friend requests opened by their route from the Message tab: accepting one makes the two friends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class FriendReqListFragmentTest {

    /**
     * Started once per test instance; stopped after each test, when the host cache is also
     * cleared.
     */
    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    @Test
    fun acceptingARequestAddsTheFriend() {
        // The hosts must point at this server and both HTTP clients be reset before the page makes
        // any request.
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        // Seeded under the backend's lock, since the server's threads read the same maps.
        synchronized(backend) {
            backend.users["v1"] = Backend.User().apply { userId = "v1"; nickName = "Vic" }
            backend.users["a1"] = Backend.User().apply { userId = "a1"; nickName = "Ann" }
            backend.sessions["token-v1"] = "v1"
            // Follows are stored as "follower>followed" strings. "a1>v1" is Ann following Vic, and
            // the check below looks for the reverse, "v1>a1".
            backend.follows.add("a1>v1")
        }
        UserInfoService.saveToken("token-v1")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/message/FriendReqListFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        var name: TextView? = null
        // Polls because the list is filled from a network reply. The first tv_name found belongs
        // to the only request seeded.
        idleUntil { name = page.requireView().findViewById(R.id.tv_name); name?.isShown == true }
        assertEquals("Ann", name!!.text.toString())
        page.requireView().findViewById<View>(R.id.tv_accept)!!.performClick()
        // Waits under the lock for the accept request to reach the backend.
        idleUntil { synchronized(backend) { backend.follows.contains("v1>a1") } }
        assertEquals(true, synchronized(backend) { backend.follows.contains("v1>a1") })
    }
}
