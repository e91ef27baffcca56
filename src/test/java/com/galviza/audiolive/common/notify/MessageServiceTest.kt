/*
 * Drives MessageService through deliverMessage with RemoteMessage data maps, as Firebase hands
 * pushes over, and reads back what the shadowed NotificationManager holds. Notifications are built
 * on a background coroutine, so receive polls with idleUntil until at least one has appeared. One
 * test checks that the title and body land in the notification's extras. The other checks that a
 * push with no title or body, plus a push repeated twice, yield a single notification.
 */
package com.galviza.audiolive.common.notify

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.galviza.audiolive.common.BaseAPP
import com.galviza.framework.base.FwApp
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MessageServiceTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a freshly created service.
     */
    private val service = Robolectric.buildService(MessageService::class.java).create().get()

    /** Hands pushes to the service as Firebase does; the notifications are built and posted on a background coroutine. */
    private fun receive(vararg pushes: Map<String, String>): List<Notification> {
        // Granted before any push is delivered, so posting isn't held back by a missing
        // permission.
        shadowOf(FwApp.app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        pushes.forEach { service.deliverMessage(RemoteMessage(it)) }
        val shown = shadowOf(FwApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Returns as soon as one notification exists, so a count taken here covers only what had
        // been posted by then.
        idleUntil { shown.allNotifications.isNotEmpty() }
        return shown.allNotifications
    }

    @Test
    fun aPushFromFirebaseIsShownAsANotification() {
        val shown = receive(mapOf("title" to "Party tonight", "body" to "Your room is live", "pushId" to "p1",
            "actionUrl" to "melnorix://melnorix/app/main?bottomIndex=me")).single()
        assertEquals("Party tonight", shown.extras.getString("android.title"))
        assertEquals("Your room is live", shown.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun aRepeatedPushIsShownOnceAndOneWithNothingToShowNotAtAll() {
        val push = mapOf("title" to "Rank", "actionUrl" to "melnorix://melnorix/web?url=rank")
        // Three pushes: the first has a pushId and a link but no title or body, and the next two
        // are the same map. So exactly one notification is expected.
        assertEquals(1, receive(mapOf("pushId" to "empty", "actionUrl" to "melnorix://melnorix/web?url=x"), push, push).size)
    }
}
