/*
 * Enters the owner's room through RoomOwner and exercises mic seats by clicking seat views in the
 * seat RecyclerView by child index. Each test then checks both the activity's own seat index and
 * the seats the backend recorded. The visitor tests seat the owner first, switch RoomOwner to a
 * second user, and enter again, so the backend keeps the seats taken across both sessions. The
 * waits require the seat views and a seat list of 10 entries before any click, because clicks
 * address seats by position.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.RoomOwner
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import okhttp3.FormBody
import org.junit.Test
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The room's mic seats under the app's own start-up (IM login): they arrive, a tap on a free one takes it, a visitor gets those taken before, and one its user left with Exit is free. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class SeatListFragmentTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    /**
     * Every test enters the same "popular" room; each call opens a new room screen.
     */
    private fun enter() = host.openRoom("popular")

    @Test
    fun tappingAFreeSeatSeatsTheOwnerThere() {
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        val screen = enter()
        val seats = screen.findViewById<RecyclerView>(R.id.seat_recycler_view)!!
        // Child 1 must exist and the room must be entered before the click.
        host.waitUntil { seats.childCount > 1 && screen.isEnteredRoom }
        seats.getChildAt(1).performClick()
        host.waitUntil { screen.mSelfSeatIndex >= 0 }
        assertEquals(1, screen.mSelfSeatIndex)
        // single() relies on the backend holding only this one room.
        assertEquals(host.userId, host.backend.rooms.values.single().seats[1]?.userId)
    }

    @Test
    fun aLudoRoomShowsItsEightSeatsAndTheirTapsTakeTheSeatTapped() {
        // The room's type is changed to Ludo through the API before entering, so the screen picks
        // the Ludo seat layout.
        val form = FormBody.Builder().add("roomSystemId", host.room!!.roomSystemId.toString()).add("type", RoomTypeEnum.LUDO.index.toString())
        host.io { ServiceFactory.createApi(RoomService2::class.java).modifyRoomInfo(form.build()) }
        val screen = enter()
        host.waitUntil { screen.supportFragmentManager.findFragmentById(R.id.frame_seat_center) is LudoSeatListFragment }
        // The Ludo seats sit in the frame fragment's own RecyclerView, which is looked up through
        // that fragment's view.
        val seats = screen.supportFragmentManager.findFragmentById(R.id.frame_seat_center)!!.requireView().findViewById<RecyclerView>(R.id.seat_recycler_view)!!
        host.waitUntil { seats.childCount == 8 }
        assertEquals(8, seats.childCount)
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.frame_top) is LudoAudienceListFragment)
        seats.getChildAt(2).performClick()
        host.waitUntil { screen.mSelfSeatIndex >= 0 }
        assertEquals(host.userId, host.backend.rooms.values.single().seats[2]?.userId)
    }

    @Test
    fun aSeatedUserTappingAFreeSeatMovesThere() {
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId } // the app's IM login, done before a room is entered
        val screen = enter()
        val seats = screen.findViewById<RecyclerView>(R.id.seat_recycler_view)!!
        // Waits for more than four seat views and a 10-entry seat list, so child 4 exists for the
        // second click.
        host.waitUntil { seats.childCount > 4 && screen.mTRTCLantaRen?.seatInfoList?.size == 10 }
        seats.getChildAt(2).performClick()
        host.waitUntil { screen.mSelfSeatIndex == 2 && seats.childCount > 4 }
        seats.getChildAt(4).performClick()
        host.waitUntil { screen.mSelfSeatIndex == 4 }
        assertEquals(4, screen.mSelfSeatIndex)
        val room = host.backend.rooms.values.single()
        assertEquals(host.userId, room.seats[4]?.userId)
        // Moving frees the old seat: seat 2 holds no user afterwards.
        assertEquals(null, room.seats[2]?.userId)
    }

    @Test
    fun aVisitorSeesTheOwnersSeatAndMovesFromSeatTwoToFour() {
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        val owner = enter()
        host.waitUntil { owner.isEnteredRoom && owner.mTRTCLantaRen?.seatInfoList?.size == 10 }
        owner.findViewById<RecyclerView>(R.id.seat_recycler_view)!!.getChildAt(1).performClick()
        host.waitUntil { owner.mSelfSeatIndex == 1 }
        val visitor = host.otherUser("visitor")
        host.switchTo(visitor)
        val screen = enter()
        val seats = screen.findViewById<RecyclerView>(R.id.seat_recycler_view)!!
        // host.userId still names the owner after switchTo, as the final list shows, so this waits
        // until seat 1 holds the owner.
        host.waitUntil { screen.isEnteredRoom && screen.lantaRenViewModel.seatList.getOrNull(1)?.userId == host.userId && seats.childCount > 4 }
        seats.getChildAt(2).performClick()
        host.waitUntil { screen.mSelfSeatIndex == 2 && seats.childCount > 4 }
        seats.getChildAt(4).performClick()
        host.waitUntil { screen.mSelfSeatIndex == 4 }
        val announced = screen.mTRTCLantaRen!!.seatInfoList.map { it.userId }
        // Ten entries: the owner on seat 1, the visitor on seat 4, and seat 2 empty again after
        // the move.
        assertEquals(listOf(null, host.userId, null, null, visitor.userId) + List(5) { null }, announced)
    }

    @Test
    fun aSeatTheOwnerLeftWithExitIsTakenByAVisitorWhoAloneIsOnline() {
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        val owner = enter()
        host.waitUntil { owner.isEnteredRoom && owner.mTRTCLantaRen?.seatInfoList?.size == 10 }
        owner.findViewById<RecyclerView>(R.id.seat_recycler_view)!!.getChildAt(4).performClick()
        host.waitUntil { owner.mSelfSeatIndex == 4 }
        // The close icon opens the "exit" dialog; idling lets it be added before it is looked up.
        owner.binding.closeIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = (owner.supportFragmentManager.findFragmentByTag("exit") as DialogFragment).requireDialog()
        (ask.findViewById<View>(R.id.iv_exit) ?: ask.findViewById(R.id.tv_exit))!!.performClick() // Exit, not Keep
        val visitor = host.otherUser("visitor")
        host.switchTo(visitor)
        val screen = enter()
        val seats = screen.findViewById<RecyclerView>(R.id.seat_recycler_view)!!
        host.waitUntil { screen.isEnteredRoom && screen.mTRTCLantaRen?.seatInfoList?.size == 10 && seats.childCount > 4 }
        seats.getChildAt(4).performClick()
        host.waitUntil { screen.mSelfSeatIndex == 4 }
        assertEquals(4, screen.mSelfSeatIndex)
        // Only the visitor is online after the owner's Exit, and the visitor holds seat 4, the
        // seat the owner left.
        assertEquals(setOf(visitor.userId), host.backend.rooms.values.single().online)
    }
}
