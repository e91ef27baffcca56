/*
 * Opens the newer Me page as Alice and checks its header counts and name. It then taps the
 * followers area and checks that this routes to VisitorsFragment on tab 2 with the count array.
 */
package com.melnorix.user.ui.me

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.galviza.audiolive.common.BaseAPP
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class HomePageMeV3FragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun theHeaderShowsMyProfileFromTheServerAndTheFollowersCountOpensThatTab() {
        host.login("u1").nickName = "Alice"
        host.user("u3"); host.user("u4")
        // Two users follow u1 and u1 follows u4 back: followers 2, following 1, friends 1 (u4
        // only).
        synchronized(host.backend) { host.backend.follows += listOf("u3>u1", "u4>u1", "u1>u4") }

        val root = host.open("/user/HomePageMeV3Fragment").window.decorView
        val followers = root.findViewById<TextView>(R.id.tv_follows_num)!!
        assertTrue(host.await { followers.text.toString() == "2" })
        assertEquals("1", root.findViewById<TextView>(R.id.tv_following_num)!!.text.toString())
        assertEquals("1", root.findViewById<TextView>(R.id.tv_friends_num)!!.text.toString())
        assertEquals("Alice", root.findViewById<com.galviza.audiolive.common.widget.LightTextViewV2>(R.id.tv_name)!!.text.toString())

        root.findViewById<View>(R.id.rl_follows)!!.performClick()
        var next: Intent? = null
        // Each poll takes one started intent, so any screen other than VisitorsFragment started
        // first is skipped.
        assertTrue(host.await { next = shadowOf(host.app).nextStartedActivity; next?.getStringExtra("routerStr") == "/user/VisitorsFragment" })
        val args = next!!.getBundleExtra("childBundle")!!
        // The tab index is passed as a string, not an int.
        assertEquals("2", args.getString("index"))
        // Index 2 holds 2, the followers count shown above; VisitorsFragmentTest feeds the same
        // slot to follows_count.
        assertArrayEquals(intArrayOf(0, 1, 2, 1), args.getIntArray("numList"))
    }
}
