/*
 * Starts each room foreground service directly with a room id and inspects the notification it
 * posts. The checks cover the notification's text and the broadcast its tap sends. start goes
 * through Robolectric's create and startCommand, so onStartCommand runs and the foreground
 * notification is recorded. tap unwraps the notification's content PendingIntent to the intent it
 * saved.
 */
package com.galviza.func.lantaren.service

import android.Manifest
import android.app.Notification
import android.app.Service
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class LantaRenServiceTest {

    private val app = ApplicationProvider.getApplicationContext<FwApp>()

    /** Starts the service as the room screen does and returns its foreground notification. */
    private fun <T : Service> start(service: Class<T>, roomId: Long): Notification {
        val intent = Intent(app, service).putExtra("KEY_ROOM_ID", roomId)
        val started = Robolectric.buildService(service, intent).create().startCommand(0, 1).get()
        // Fails the test at once if the service never posted a foreground notification.
        return shadowOf(started).lastForegroundNotification!!
    }

    /** The broadcast a tap on the notification sends: action and room id. */
    private fun tap(notification: Notification) = shadowOf(notification.contentIntent).savedIntent.let {
        // The tap intent must carry the app's own package, keeping the broadcast inside the app.
        assertEquals(app.packageName, it.`package`)
        // A missing extra reads as room 0, which then fails the comparison with 42 or 7.
        it.action to it.getLongExtra("EXTRA_ROOM_ID", 0)
    }

    @Test
    fun whileInARoomANotificationLeadsBackToIt() {
        // With the microphone granted, the regular room service is expected to show the
        // back-to-room text.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val notification = start(LantaRenService::class.java, 42)
        assertEquals(app.getString(R.string.notification_des_back_to_room), shadowOf(notification).contentText)
        assertEquals("com.soldaren.melnorix.ACTION_BACK_TO_ROOM" to 42L, tap(notification))
    }

    @Test
    fun withoutTheMicrophoneGrantAndInAOneToOneRoomTheNotificationStillLeadsBack() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // Denying RECORD_AUDIO must not change where the regular room's notification leads.
        assertEquals("com.soldaren.melnorix.ACTION_BACK_TO_ROOM" to 42L, tap(start(LantaRenService::class.java, 42)))
        // The 1v1 service uses its own action, which lets the receiver tell the two kinds of room
        // apart.
        assertEquals("com.soldaren.melnorix.ACTION_BACK_TO_ROOM_1V1" to 7L, tap(start(LantaRen1v1Service::class.java, 7)))
    }
}
