/*
 * Calls the room services the way other modules do, through ServiceRouter after the routes are
 * loaded, and reads the started intent from the shadowed application. No backend or login is
 * involved. Entering a room with an id starts the room screen directly, with the id and source as
 * extras; with no id nothing starts. A paused room still counts as being in a room.
 */
package com.galviza.func.lantaren.arouter

import com.galviza.framework.base.FwApp
import androidx.test.core.app.ApplicationProvider
import app.lantaren.LantaRenManager
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.RoomService
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class RoomServicesTest {

    private val app = ApplicationProvider.getApplicationContext<FwApp>()

    @Before
    fun loadRoutes() {
        RouteNavigator.init(app)
    }

    @Test
    fun enteringARoomFromAListOpensTheRoomScreenWithItsSource() {
        ServiceRouter.findService(EnterRoomService::class.java)!!.enterRoom(app, 42L, "activity_center")
        // With no backend here, entering room 42 starts the room screen directly instead of first
        // checking the room.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LantaRenActivity::class.java.name, started.component!!.className)
        assertEquals(42L, started.getLongExtra(LantaRenActivity.ROOM_ID, 0))
        assertEquals("activity_center", started.getStringExtra("entrySource"))
    }

    @Test
    fun withoutARoomIdNothingOpens() {
        ServiceRouter.findService(EnterRoomService::class.java)!!.enterRoom(app, null)
        // Calling enterRoom with a null id starts no activity at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aPausedRoomCountsAsBeingInARoom() {
        val rooms = ServiceRouter.findService(RoomService::class.java)!!
        assertFalse(rooms.isInLantaRen())
        // LantaRenManager is a process-wide instance, so the finally block resets paused even when
        // the assert fails.
        LantaRenManager.getInstance().paused = true
        try {
            assertTrue(rooms.isInLantaRen())
        } finally {
            LantaRenManager.getInstance().paused = false
        }
    }
}
