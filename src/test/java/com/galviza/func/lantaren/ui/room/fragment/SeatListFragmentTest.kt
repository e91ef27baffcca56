package com.galviza.func.lantaren.ui.room.fragment

import androidx.recyclerview.widget.RecyclerView
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import okhttp3.FormBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode

/** The room's mic seats under the app's own start-up (IM login): they arrive, and a tap on a free one takes it. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class SeatListFragmentTest {
    private val host = RoomOwner()
    private var opened: ActivityController<LantaRenActivity>? = null

    @After
    fun close() {
        opened?.get()?.takeIf { !it.isDestroyed }?.let { opened!!.pause().stop().destroy() }
        host.close()
    }

    private fun enter(): LantaRenActivity {
        ServiceRouter.findService(EnterRoomService::class.java)!!.enterRoom(host.app, host.room!!.roomSystemId, "popular")
        return Robolectric.buildActivity(LantaRenActivity::class.java, host.nextStarted()).setup().also { opened = it }.get()
    }

    @Test
    fun tappingAFreeSeatSeatsTheOwnerThere() {
        val screen = enter()
        val seats = screen.findViewById<RecyclerView>(R.id.seat_recycler_view)!!
        host.waitUntil { seats.childCount > 1 }
        seats.getChildAt(1).performClick()
        host.waitUntil { screen.mSelfSeatIndex >= 0 }
        assertEquals(1, screen.mSelfSeatIndex)
        assertEquals(host.userId, host.backend.rooms.values.single().seats[1]?.userId)
    }

    @Test
    fun aLudoRoomShowsItsEightSeatsAndTheirTapsTakeTheSeatTapped() {
        val form = FormBody.Builder().add("roomSystemId", host.room!!.roomSystemId.toString()).add("type", RoomTypeEnum.LUDO.index.toString())
        host.io { ServiceFactory.createApi(RoomService2::class.java).modifyRoomInfo(form.build()) }
        val screen = enter()
        host.waitUntil { screen.supportFragmentManager.findFragmentById(R.id.frame_seat_center) is LudoSeatListFragment }
        val seats = screen.supportFragmentManager.findFragmentById(R.id.frame_seat_center)!!.requireView().findViewById<RecyclerView>(R.id.seat_recycler_view)!!
        host.waitUntil { seats.childCount == 8 }
        assertEquals(8, seats.childCount)
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.frame_top) is LudoAudienceListFragment)
        seats.getChildAt(2).performClick()
        host.waitUntil { screen.mSelfSeatIndex >= 0 }
        assertEquals(host.userId, host.backend.rooms.values.single().seats[2]?.userId)
    }
}
