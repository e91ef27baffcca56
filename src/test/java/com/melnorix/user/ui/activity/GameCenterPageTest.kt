/*
 * Drives FunFragment, hosted in a bare FragmentActivity, against host.backend. The first test
 * checks the recommended-game pager, the level panel and the task entrance's new-task mark after a
 * recorded gift; the second checks the first page of the game list. Both attach the fragment with
 * commitNow so its views exist at once, then wait with host.await for content that arrives later.
 */
package com.melnorix.user.ui.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.fragment.FunFragment
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The game center, page 0 of the main screen's game tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GameCenterPageTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun theGameTabShowsTheRecommendedGamesTheLevelAndACollectableTask() {
        host.login("u1")
        // One recorded gift of cost 1 from u1 is what this test relies on to finish a game task,
        // shown by the mark asserted at the end.
        synchronized(host.backend) { host.backend.giftsSent += Backend.GiftSent().apply { fromUserId = "u1"; toUserId = "u2"; cost = 1 } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so the decor view can be searched right
        // after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FunFragment.newInstance()).commitNow()
        val root = activity.window.decorView
        // Waits for both the pager's adapter and the visible level panel, so the reads below don't
        // run before loading; the !! on ll_level assumes the layout always has it.
        assertTrue(host.await { root.findViewById<ViewPager2>(R.id.rec_game_vp)?.adapter != null && root.findViewById<View>(R.id.ll_level)!!.visibility == View.VISIBLE })
        val games = root.findViewById<ViewPager2>(R.id.rec_game_vp)!!
        // The ViewPager2's first child is its inner RecyclerView; only the rows currently laid out
        // are read, and the set compare ignores their order.
        val names = (games.getChildAt(0) as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_game_name)!!.text.toString() } }
        assertEquals(setOf("Ludo", "Uno", "Fruit Party", "Domino"), names.toSet())
        // the gift I sent finished a game task: the task entrance shows its mark
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.task_group)!!.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.mark_new_task)!!.visibility)
    }

    @Test
    fun theGameListShowsTheGamesOfItsFirstCategoryByName() {
        host.login("u1")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FunFragment.newInstance()).commitNow()
        val root = activity.window.decorView
        // the game list's first page (Popular), below the recommended games
        val names = { root.findViewById<RecyclerView>(R.id.recycler_view)?.let { grid -> (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_name)!!.text.toString() } } }
        // Three names means the first page's rows are bound; Domino, among the recommended games,
        // must not appear in this list.
        assertTrue(host.await { names()?.size == 3 })
        // Unlike the set check in the first test, this one also fixes the order.
        assertEquals(listOf("Ludo", "Uno", "Fruit Party"), names())
    }
}
