/*
 * Walks the owner from the room's tools panel into PK set-up and its length picker. It checks the
 * three offered lengths and that picking one returns to set-up showing it. Because a PK needs two
 * people on the mic, the test first fakes the seat sync. It logs in as a second user, joins the
 * room group, sends a seat message with the first two seats taken, and logs back in as the owner.
 * Each new screen is a BaseEmptyActivity built from the intent the previous step started.
 */
package com.galviza.func.lantaren.ui.pk

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.func.lantaren.RoomOwner
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import com.tencent.imsdk.v2.V2TIMManager

/** The room's team PK: from the tools panel the owner opens the PK set-up and picks its length from the list. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class CreatePkListFragmentTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun theOwnerPicksThePksLengthFromTheList() {
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId } // the app's IM login after the user's login
        val screen = host.openRoom("popular")
        host.waitUntil { screen.lantaRenViewModel.seatList.isNotEmpty() }
        // A mate takes the seat beside the owner's: a PK needs two people on the mic (the room's seat sync over IM).
        val roomId = host.room!!.roomSystemId.toString()
        // One entry per seat in the view model: indices 0 and 1 are taken by the owner and the
        // mate, and the rest are free with an empty user. With four seats this gives two status-1
        // and two status-0 entries.
        val seats = screen.lantaRenViewModel.seatList.indices.joinToString(",") { """{"status":${if (it < 2) 1 else 0},"user":"${listOf(host.userId, "20000009").getOrElse(it) { "" }}"}""" }
        val im = V2TIMManager.getInstance()
        // Sends as the second user, so the update comes from another room member.
        im.login("20000009", "sig", null)
        im.joinGroup(roomId, "", null)
        val messages = V2TIMManager.getMessageManager()
        messages.sendMessage(messages.createCustomMessage("""{"version":"1.0","action":302,"force":true,"seats":[$seats]}""".toByteArray()), null, roomId, 0, true, null, null)
        // Restores the owner as the IM user for the rest of the flow.
        im.login(host.userId, "sig", null)
        // Waits until the sync has filled exactly the two seats.
        host.waitUntil { screen.lantaRenViewModel.seatList.count { it.isUsed } == 2 }
        screen.findViewById<View>(R.id.more_icon)!!.performClick()
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment")?.view != null }
        screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment")!!.requireView().findViewById<View>(R.id.ll_pk)!!.performClick()
        val setup = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        setup.findViewById<View>(R.id.v_middle)!!.performClick()
        val lengths = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        val list = lengths.findViewById<RecyclerView>(R.id.recycle_view)!!
        // Waits for all three rows to be laid out before reading them.
        host.waitUntil { list.childCount == 3 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("5 mins", "10 mins", "15 mins"), rows.map { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() })
        // Picks the second row, 10 mins.
        rows[1].performClick()
        // The length picker finishes as soon as a row is tapped.
        assertTrue(lengths.isFinishing)
        // Waits for the set-up screen to show the length the picker returned.
        host.waitUntil { setup.findViewById<TextView>(R.id.title_sub_name)!!.text.isNotEmpty() }
        assertEquals("10 mins", setup.findViewById<TextView>(R.id.title_sub_name)!!.text.toString())
    }
}
