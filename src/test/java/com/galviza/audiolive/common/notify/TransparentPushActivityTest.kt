/*
 * Follows a popup push that reaches TransparentPushActivity while the keyguard is locked. The
 * activity stays open while the screen is locked. Once the keyguard is unlocked and
 * ACTION_USER_PRESENT is broadcast, it finishes, and a system notification with the push's title
 * is posted. That notification comes off the main thread, hence the idleUntil wait.
 */
package com.galviza.audiolive.common.notify

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.galviza.audiolive.common.BaseAPP
import com.galviza.framework.base.FwApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class TransparentPushActivityTest {

    @Test
    fun aPushWaitingBehindTheLockScreenIsShownOnceTheUserUnlocks() {
        shadowOf(FwApp.app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val keyguard = shadowOf(FwApp.app.getSystemService(KeyguardManager::class.java))
        // Locked before the activity is built, so it sees a locked screen from creation.
        keyguard.setKeyguardLocked(true)
        val push = MelnoRixNotification(title = "Party tonight", body = "Your room is live", isPopup = true)
        val screen = Robolectric.buildActivity(TransparentPushActivity::class.java,
            Intent(FwApp.app, TransparentPushActivity::class.java).putExtra("NotificationManager.data", push)).setup().get()
        assertFalse(screen.isFinishing)

        // The keyguard is unlocked before the user-present broadcast goes out, so both say the
        // same thing when it is handled.
        keyguard.setKeyguardLocked(false)
        FwApp.app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        // Drains the main looper so the broadcast's receiver has run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        val shown = shadowOf(FwApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
        idleUntil { shown.allNotifications.isNotEmpty() }
        assertEquals("Party tonight", shown.allNotifications.single().extras.getString("android.title"))
    }
}
