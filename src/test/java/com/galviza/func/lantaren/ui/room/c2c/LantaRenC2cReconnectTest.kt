/*
 * Makes every IM login fail, opens the 1v1 room, and checks that its attempts to enter are spaced
 * out in time. The framework is shut and IM is logged out and un-initialised, then ReportHolder's
 * queue is cleared. After 300 main-looper tasks, the "enterIm1v1Room" events in the queue are
 * counted against elapsed uptime. The bound allows two entries plus one per whole second, so a
 * tight retry loop fails and retries held back by a delay pass.
 */
package com.galviza.func.lantaren.ui.room.c2c

import android.os.Looper
import android.os.SystemClock
import app.analytics2.ReportHolder
import org.robolectric.Shadows.shadowOf
import com.galviza.func.lantaren.RoomOwner
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import org.spark.apkplug.framework.FrameworkFactory

/** The 1v1 room while IM cannot log in: it retries entering at a pace, not at once. Own class: the IM SDK it shuts stays shut in its JVM. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class LantaRenC2cReconnectTest {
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

    @Test
    fun whileImCannotLogInTheRoomRetriesEnteringAtAPaceNotAtOnce() {
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        FrameworkFactory.getInstance().shutdown() // reports wait in the queue
        V2TIMManager.getInstance().logout(null)
        V2TIMManager.getInstance().unInitSDK() // every IM login now fails
        // Only events from this room's opening are counted.
        ReportHolder.pendingEvents.clear()
        openCallRoom()
        val start = SystemClock.uptimeMillis()
        // Robolectric's paused looper runs the next task on each call and advances the clock to
        // that task's time if it is delayed. Delayed retries therefore add elapsed seconds.
        repeat(300) { shadowOf(Looper.getMainLooper()).runOneTask() }
        val imEntries = ReportHolder.pendingEvents.count { it.eventName == "enterIm1v1Room" }
        // Integer division floors, so 1999 ms counts as 1 second. For example, 3 entries in 1999
        // ms pass (3 ≤ 3), but 4 would fail.
        val seconds = (SystemClock.uptimeMillis() - start) / 1000
        assertTrue("$imEntries entries in $seconds s", imEntries <= 2 + seconds)
    }
}
