/*
 * Seeds badges for three users, opens the honor wall through the empty host activity, then checks
 * the podium and u1's own row. The expected order is Bob, then Carol, then u1. The test expects
 * u1, logged in without a nickname, to show as User u1.
 */
package com.melnorix.user.badges

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The honor wall, opened from the badges home's rank icon route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class UserBadgesHonorFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun thePodiumAndMyRowShowTheBadgePointsRanking() {
        host.login("u1")
        host.user("u2", "Bob"); host.user("u3", "Carol")
        synchronized(host.backend) {
            host.backend.badgesHeld["u1"] = mutableSetOf("501")
            host.backend.badgesHeld["u2"] = mutableSetOf("502", "505")
            host.backend.badgesHeld["u3"] = mutableSetOf("506")
        }
        ARouter.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/user/UserBadgesHonorFragment")
            .withString("statusBar", "false").navigation()
        val root = host.started(BaseEmptyActivity::class.java).window.decorView
        // Reads a TextView's text from the decor view and fails if the id is missing.
        fun text(id: Int) = root.findViewById<TextView>(id)!!.text.toString()
        // Waits on the first-place name and tv_star_num together, so the fields below are read
        // only after the ranking has loaded.
        assertTrue(host.await { text(R.id.blue_honor_name) == "Bob" && text(R.id.tv_star_num) == "10" })
        assertEquals(listOf("130", "Carol", "100", "User u1"), listOf(text(R.id.tv_blue_honor_num), text(R.id.pink_honor_name), text(R.id.tv_pink_honor_num), text(R.id.purple_honor_name)))
        // my own row: third place, with my rating counts
        assertEquals("3", text(R.id.tv_rank))
        assertTrue(text(R.id.tv_rank_des).contains(" 1"))
    }
}
