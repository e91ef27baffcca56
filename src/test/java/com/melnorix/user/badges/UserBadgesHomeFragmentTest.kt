/*
 * Opens the badges home through the empty host activity with the badges route, then checks its
 * wall. It verifies the first category's badge names, the names after switching to the room
 * category, and that the rank icon starts the honor wall through the same host route.
 */
package com.melnorix.user.badges

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The badges home, opened as the app opens it (/common/BaseEmptyActivity with the badges route). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class UserBadgesHomeFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    /**
     * Collects tv_badge_name from each laid-out row and skips rows without that view, so only
     * badge rows are counted.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_badge_name)?.text?.toString() }

    @Test
    fun theWallListsEachCategorysBadgesAndTheRankIconOpensTheHonorWall() {
        host.login("u1")
        synchronized(host.backend) { host.backend.badgesHeld["u1"] = mutableSetOf("502") }
        ARouter.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/user/UserBadgesFragment")
            .withString("statusBar", "false").navigation()
        val activity = host.started(BaseEmptyActivity::class.java)
        val root = activity.window.decorView
        // The list pages sit two fragment levels below the host's first fragment. The visible page
        // is the current category, so this lookup is redone after each tab switch.
        val page = { activity.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<UserBadgesListV2Fragment>().firstOrNull { it.isVisible } }
        assertTrue(host.await { page()?.view?.findViewById<RecyclerView>(R.id.rv_main)?.let { names(it).isNotEmpty() } == true })
        assertEquals(listOf("Rising Star", "Gift Master"), names(page()!!.requireView().findViewById(R.id.rv_main)!!))

        root.findViewById<View>(R.id.tv_room)!!.performClick()
        // Clicking tv_room changes the visible page, so the await waits for page() to return the
        // room category with its rows.
        assertTrue(host.await { page()?.view?.findViewById<RecyclerView>(R.id.rv_main)?.let { names(it) == listOf("Room Pillar", "Party King") } == true })

        root.findViewById<View>(R.id.iv_badge_rank)!!.performClick()
        // nextStartedActivity removes the intent it returns, so each poll checks the next started
        // activity for the honor route extra.
        assertTrue(host.await { shadowOf(host.app).nextStartedActivity?.getStringExtra("routerStr") == "/user/UserBadgesHonorFragment" })
    }
}
