package com.galviza.func.lantaren.ui.room.c2c

import com.galviza.func.lantaren.RoomOwner
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode

/** The 1v1 voice room as a granted call opens it (job 151): the caller takes the guest seat. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class LantaRenC2cActivityTest {
    private val host = RoomOwner(createRoom = false)
    private var opened: ActivityController<LantaRenC2cActivity>? = null

    @After
    fun close() {
        opened?.get()?.takeIf { !it.isDestroyed }?.let { opened!!.pause().stop().destroy() }
        host.close()
    }

    private fun openCallRoom(): LantaRenC2cActivity {
        EnterC2cRoomPermissionCallback(host.app, "8801", "rec-1", false, "20000009").onGranted(mutableListOf())
        return Robolectric.buildActivity(LantaRenC2cActivity::class.java, host.nextStarted()).setup().also { opened = it }.get()
    }

    private fun callerSeat() = TRTCVoiceRoom.sharedInstance(host.app).seatInfoList?.getOrNull(1)?.userId

    @Test
    fun theCallerTakesTheGuestSeatOfTheOneToOneRoom() {
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        openCallRoom()
        host.waitUntil { callerSeat() == host.userId }
        assertEquals(host.userId, callerSeat())
    }
}
