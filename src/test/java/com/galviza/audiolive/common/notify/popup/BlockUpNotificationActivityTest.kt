/*
 * Shows that while an app screen is resumed, MessageService turns a push into a
 * BlockUpNotificationActivity start. ActivityTracker is obtained before the front screen is built.
 * The recorded intent is checked for its class, then replayed into a real popup whose title, body
 * and close button are tested.
 */
package com.galviza.audiolive.common.notify.popup

import android.view.View
import android.widget.TextView
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.notify.MessageService
import com.galviza.audiolive.common.activity.NotifyPermissionActivity
import com.google.firebase.messaging.RemoteMessage
import com.soldaren.melnorix.R
import lifecycle.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push that arrives while a screen of the app is in front shows as the in-app popup instead of a system notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class BlockUpNotificationActivityTest {

    @Test
    fun aPushInTheForegroundShowsTheInAppPopup() {
        // Obtained first, so the tracker already exists when the front screen goes through its
        // lifecycle.
        ActivityTracker.getInstance()
        val front = Robolectric.buildActivity(NotifyPermissionActivity::class.java).setup().get()
        Robolectric.buildService(MessageService::class.java).create().get().deliverMessage(RemoteMessage(mapOf(
            "title" to "Gift for you", "body" to "Open your bag", "pushId" to "p9",
            "actionUrl" to "melnorix://melnorix/app/main?bottomIndex=me")))

        val intent = shadowOf(front).nextStartedActivity
        // The target class is checked before building, so a wrong start fails here with the class
        // names shown.
        assertEquals(BlockUpNotificationActivity::class.java.name, intent.component!!.className)
        val popup = Robolectric.buildActivity(BlockUpNotificationActivity::class.java, intent).setup().get()
        assertEquals("Gift for you", popup.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("Open your bag", popup.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        // performClick calls the listener directly without any touch dispatch. PushScreensTest
        // taps the same button through real touch events.
        popup.findViewById<View>(R.id.tv_close)!!.performClick()
        assertTrue(popup.isFinishing)
    }
}
