/*
 * Runs a team PK end to end from the owner's room screen. It seats two users through a seat-sync
 * message and opens PK set-up from the tools panel. It places the owner on blue and the mate on
 * red through the team picker, then starts the PK. It then stops the PK from the seat list and
 * reads the result dialog's teams. pick opens a picker activity for one side, selects a row and
 * confirms. pkInfoLive tells the test the PK has started before it stops it.
 */
package com.galviza.func.lantaren.ui.pk

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import stubs.backend.Backend
import testing.allFragments

/** The room's team PK: the owner puts one member on each team and starts the PK; stopping it shows the result. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class PkResultDialogFragmentTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    /** Opens the team picker from [setup]'s [side] and puts its [row]th member on that team. */
    private fun pick(setup: BaseEmptyActivity, side: Int, row: Int) {
        // Tapping a side starts the picker activity, which the next line builds from the started
        // intent.
        setup.findViewById<View>(side)!!.performClick()
        val picker = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recycle_view)!!
        // The picker lists the two seated users.
        host.waitUntil { list.childCount == 2 }
        list.getChildAt(row).performClick()
        val ok = picker.findViewById<View>(R.id.btn_ok)!!
        // Clicks OK on every poll until the picker finishes. The let makes each click yield false,
        // so only isFinishing ends the wait.
        assertTrue(host.waitUntil { picker.isFinishing || ok.performClick().let { false } })
    }

    @Test
    fun theOwnerStartsATeamPkAndStoppingItShowsTheResult() {
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId } // the app's IM login after the user's login
        val screen = host.openRoom("popular")
        host.waitUntil { screen.lantaRenViewModel.seatList.isNotEmpty() }
        // A mate takes the seat beside the owner's (the room's seat sync over IM).
        synchronized(host.backend) { host.backend.users["20000009"] = Backend.User().apply { userId = "20000009"; nickName = "Mia" } }
        val seats = screen.lantaRenViewModel.seatList.indices.joinToString(",") { """{"status":${if (it < 2) 1 else 0},"user":"${listOf(host.userId, "20000009").getOrElse(it) { "" }}"}""" }
        // Delivers the seat message to the room group as if sent by the mate.
        host.sendToRoomGroup(host.room!!.roomSystemId.toString(), """{"version":"1.0","action":302,"force":true,"seats":[$seats]}""", "20000009")
        host.waitUntil { screen.lantaRenViewModel.seatList.count { it.isUsed } == 2 }
        screen.findViewById<View>(R.id.more_icon)!!.performClick()
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment")?.view != null }
        screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment")!!.requireView().findViewById<View>(R.id.ll_pk)!!.performClick()
        val setup = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        // Row 0 goes to blue and, below, row 1 to red; these match the teams asserted at the end.
        pick(setup, R.id.view_blue, 0)
        pick(setup, R.id.view_red, 1)
        val submit = setup.findViewById<View>(R.id.btn_submit)!!
        // Submit is clicked only once it is enabled after both picks.
        host.waitUntil { submit.isEnabled }
        submit.performClick()
        assertTrue(host.waitUntil { screen.lantaRenViewModel.pkInfoLive.value?.isPkRoom() == true })

        val seatList = allFragments(screen.supportFragmentManager).filterIsInstance<SeatListFragment>().single()
        val stop = seatList.requireView().findViewById<View>(R.id.seat_frame1)!!
        val result = { seatList.childFragmentManager.findFragmentByTag("PkResultDialogFragment") as PkResultDialogFragment? }
        // Keeps tapping the first seat frame until the result dialog appears in the seat list's
        // child fragment manager. The click's value is discarded, so only the dialog ends the
        // wait.
        assertTrue(host.waitUntil { result() != null || stop.performClick().let { false } })
        val pk = result()!!.pkInfoLazy.value as PkInfo
        // Blue must hold only the owner and red only the mate.
        assertEquals(listOf(host.userId) to listOf("20000009"), pk.blueUserInfo!!.map { it.userId } to pk.redUserInfo!!.map { it.userId })
    }
}
