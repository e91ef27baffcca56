package com.galviza.func.lantaren.rocket

import android.widget.TextView
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import stubs.backend.Backend

/** The /RocketDialog link in a room opens the room rocket (job 127), fuelled by the gifts sent in the room today. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class RoomRocketDialogFragmentTest {
    private val host = RoomOwner()
    private var opened: ActivityController<LantaRenActivity>? = null

    @After
    fun close() {
        opened?.get()?.takeIf { !it.isDestroyed }?.let { opened!!.pause().stop().destroy() }
        host.close()
    }

    @Test
    fun theRocketLinkShowsTheRoomsGiftValueAgainstTheNextLevel() {
        val id = host.room!!.roomSystemId!!
        host.backend.giftsSent.add(Backend.GiftSent().apply { fromUserId = "20000009"; toUserId = host.userId; roomId = id.toString(); cost = 12_000; time = System.currentTimeMillis() })
        ServiceRouter.findService(EnterRoomService::class.java)!!.enterRoom(host.app, id, "popular")
        val screen = Robolectric.buildActivity(LantaRenActivity::class.java, host.nextStarted()).setup().also { opened = it }.get()
        HostUiRouter().openUri("melnorix://melnorix/RocketDialog", null)
        val progress = { screen.supportFragmentManager.fragments.filterIsInstance<RoomRocketDialogFragment>().singleOrNull()?.view?.findViewById<TextView>(R.id.tv_value_end) } // the progress view's titleText
        host.waitUntil { progress()?.text?.isNotEmpty() == true }
        assertEquals("12.0K/50.0K", progress()!!.text.toString())
    }
}
