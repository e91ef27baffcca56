/*
 * Drives the singleton sub and main TRTC services into and out of rooms, idling the main looper
 * after each step so that posted callbacks run before the checks.
 */
package com.tencent.trtcvoiceroom.model.impl.trtc

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.trtc.TRTCCloudDef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LantaRenSubTRTCServiceTest {

    /**
     * Holds codes from the enter and exit callbacks in order; each test gets a fresh instance, so
     * the list starts empty.
     */
    private val codes = mutableListOf<Int>()
    private val sub = LantaRenSubTRTCService.getInstance()

    private fun enter(roomId: String) {
        // The context is set on the main service's singleton, not on sub.
        LantaRenTRTCService.getInstance().setContext(ApplicationProvider.getApplicationContext())
        sub.enterRoom(roomId) { code, _ -> codes += code }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun joinsTheOpponentRoomAsAudienceAndLeavesIt() {
        sub.init(1400000001, "1001", "sig")
        enter("2002")
        assertEquals(listOf(0), codes)
        assertTrue(sub.isInRoom)

        sub.exitRoom { code, _ -> codes += code }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sub.isInRoom)
    }

    @Test
    fun withoutASignatureNoRoomIsEntered() {
        sub.init(1400000001, "1001", "")
        enter("2002")
        // An empty signature gives one callback with code -1 and leaves sub outside any room.
        assertEquals(listOf(-1), codes)
        assertFalse(sub.isInRoom)
    }

    @Test
    fun leavingBeforeTheEntryIsConfirmedLeavesTheRoom() {
        val main = LantaRenTRTCService.getInstance()
        main.setContext(ApplicationProvider.getApplicationContext())
        main.init(1400000001, "1001", "sig")
        main.enterRoom("3003", TRTCCloudDef.TRTCRoleAnchor, null)
        // exitRoom runs before any idle, so the entry's posted work has not run yet when the room
        // is left.
        main.exitRoom(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.isEnterRoom)
    }
}
