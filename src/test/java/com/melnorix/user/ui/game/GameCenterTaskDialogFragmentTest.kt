/*
 * Reaches the game task dialog through FunFragment, after one recorded gift makes the Send a gift
 * task collectable. It waits for the new-task mark and opens the task entrance, then collects that
 * task. It checks the reward popup, a coin gain of 20, the collected label, and that the close
 * button dismisses the dialog. The dialog is found again on each use because it comes and goes
 * during the test.
 */
package com.melnorix.user.ui.game

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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

/** The game tasks, opened from the game center's task entrance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GameCenterTaskDialogFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun collectingAFinishedTaskPaysItsRewardAndMarksItCollected() {
        // login returns the record whose coins are compared before and after collecting.
        val me = host.login("u1")
        synchronized(host.backend) { host.backend.giftsSent += Backend.GiftSent().apply { fromUserId = "u1"; toUserId = "u2"; cost = 1 } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = FunFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The new-task mark shows the task data arrived, so the tap below opens a dialog with
        // loaded tasks.
        assertTrue(host.await { activity.findViewById<View>(R.id.mark_new_task)?.visibility == View.VISIBLE })
        activity.findViewById<View>(R.id.task_group)!!.performClick()
        // Looks among the children of every child fragment of the tab, since the dialog sits one
        // level below them; returns null once it is gone.
        val dialog = { tab.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<GameCenterTaskDialogFragment>().firstOrNull() }
        // Matches rows by exact title among laid-out children; !! assumes every row has
        // tv_task_title.
        val row = { title: String -> (dialog()?.view?.findViewById<RecyclerView>(R.id.task_list))?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_task_title)!!.text == title } } }
        assertTrue(host.await { row("Send a gift") != null })
        // Balance taken after the list loaded and before collecting, so the difference is the
        // reward alone.
        val coins = synchronized(host.backend) { me.coins }
        // Follow a friend is unfinished and still shows the go label, unlike the collectable gift
        // task.
        assertEquals(host.app.getString(R.string.word_go), row("Follow a friend")!!.findViewById<TextView>(R.id.tv_btn)!!.text.toString())
        row("Send a gift")!!.findViewById<View>(R.id.tv_btn)!!.performClick()

        // The reward popup is a child of the dialog under the tag reward_received.
        assertTrue(host.await { dialog()!!.childFragmentManager.findFragmentByTag("reward_received") != null })
        assertEquals("+20", (dialog()!!.childFragmentManager.findFragmentByTag("reward_received") as androidx.fragment.app.DialogFragment).requireView().findViewById<TextView>(R.id.tv_num)!!.text.toString())
        // Must match the +20 shown: a balance of 100, say, must become 120.
        assertEquals(coins + 20, synchronized(host.backend) { me.coins })
        assertTrue(host.await { row("Send a gift")!!.findViewById<TextView>(R.id.tv_btn)!!.text == host.app.getString(R.string.word_collected) })
        dialog()!!.view!!.findViewById<View>(R.id.iv_close)!!.performClick()
        // Null means the dialog has left the nested fragment managers.
        assertTrue(host.await { dialog() == null })
    }
}
