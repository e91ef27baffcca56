/*
 * Opens the legacy Me page as u1, named Alice, with a mutual follow between u1 and u3, and checks
 * that the friend, follower and following counts each read 1.
 */
package com.melnorix.user.ui.me

import android.widget.TextView
import com.galviza.audiolive.common.BaseAPP
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class HomePageMeV2FragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun theLegacyMePageShowsMyCountsFromTheServer() {
        host.login("u1").nickName = "Alice"
        host.user("u3")
        // u3>u1 and u1>u3 together make u3 a follower, a followee and a friend, so each count is
        // 1.
        synchronized(host.backend) { host.backend.follows += listOf("u3>u1", "u1>u3") }

        // The Me tab's page while the remote use_v3_me is off.
        val root = host.open("/user/HomePageMeV2Fragment").window.decorView
        // Waits on the friends count, then reads the other two directly, which assumes all three
        // are filled together.
        assertTrue(host.await { root.findViewById<TextView>(R.id.tv_friends_num)?.text?.toString() == "1" })
        assertEquals("1", root.findViewById<TextView>(R.id.tv_follows_num)!!.text.toString())
        assertEquals("1", root.findViewById<TextView>(R.id.tv_following_num)!!.text.toString())
    }
}
