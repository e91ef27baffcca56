/*
 * Covers the floating-ball flow that keeps matching going after the matching screen is left.
 * FloatBallManager.showFloatBall takes a FloatCallData and reports success through a callback. By
 * then the backend has m1's match switch set and a FloatCallService start has been queued. The
 * test builds that service from the queued intent and checks its ongoing notification, the
 * attached ball view and floatType. It then stops the service as a call screen would and checks
 * that the ball is detached and the service is no longer running. The order matters, because each
 * check depends on the step before it.
 */
package com.galviza.func.match.service

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.func.match.float_.FloatCallData
import floatball.FloatBallManager
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.SocialTestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/**
 * Leaving the matching screen: the user stays in the backend's match pool and the floating ball shows with an
 * ongoing "Matching…" notification until a call screen stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class FloatCallServiceTest {

    /**
     * A new host per test instance, stopped in stop().
     */
    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun matchingGoesOnInAFloatingBallWithItsNotification() {
        val backend = host.backend
        synchronized(backend) {
            backend.users["m1"] = Backend.User().apply { userId = "m1"; nickName = "Max" }
            backend.sessions["token-m1"] = "m1"
        }
        UserInfoService.saveToken("token-m1")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // m1 is the signed-in user here (token-m1), and u2 / "Mia" is the other party.
        val data = FloatCallData(1, "u2", "Mia", null, "r1", "c5", "match", true, "match", "0", 0L, null, null, "m1")
        var started: Boolean? = null
        // The callback may fire on another thread, so the result goes to a local var that the
        // polling loop below watches.
        FloatBallManager.showFloatBall(data) { started = it }
        host.until { started != null }
        assertEquals(true, started)
        // The switch is read under the backend lock; 1 under "m1:match2" is the backend state that
        // keeps m1 in the match pool.
        assertEquals(1, synchronized(backend) { backend.switches["m1:match2"] })

        val intent = shadowOf(context).nextStartedService!!
        // The queued intent is only a record, so the service is created and started by hand with
        // startId 1.
        val service = Robolectric.buildService(FloatCallService::class.java, intent).create().startCommand(0, 1)
        // Drains main-thread work posted by onStartCommand, such as posting the notification and
        // attaching the ball, before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also asserts that exactly one notification was posted.
        assertEquals("Matching…", shadowOf(nm).allNotifications.single().extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertTrue(FloatBallManager.getFloatBallView().isAttachedToWindow)
        assertEquals(1, FloatCallService.floatType)

        // The stop request and destroy() are both needed here: the first asks for the stop and the
        // second runs the service's teardown under Robolectric.
        FloatBallManager.stopFloatCallService() // as a call screen does when it opens
        service.destroy()
        // Flushes the detach work posted during teardown so isAttachedToWindow reflects it.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(FloatBallManager.getFloatBallView().isAttachedToWindow)
        assertFalse(FloatCallService.running)
    }
}
