package com.galviza.func.match.response

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.match.service.CallResponseService
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2
import com.tencent.trtcvoiceroom.model.impl.event.InviteResponseEvent
import app.util2.RxBus
import common.FastClickChecker
import com.galviza.func.SocialTestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.start.App
import com.galviza.func.match.view.CallInView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/**
 * A call that comes in while the app is in the background: the ringing service posts the call
 * notification; tapping it opens the incoming-call screen, and accepting it lands the call on the backend.
 * Over the open app the call shows as a strip on the screen, whose accept answers the dialled call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class IncomingCallTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    /** Max (m1) signed in to the app and its IM, as after his login. */
    private fun signIn(context: Context) {
        V2TIMManager.getInstance().initSDK(context, 1, null, null)
        V2TIMManager.getInstance().login("m1", "sig", null)
        synchronized(host.backend) {
            host.backend.users["m1"] = Backend.User().apply { userId = "m1"; nickName = "Max" }
            host.backend.sessions["token-m1"] = "m1"
        }
        UserInfoService.saveToken("token-m1")
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "m1" })
    }

    @Test
    fun theRingingNotificationOpensTheCallScreenWhichAcceptsTheCall() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        signIn(context)
        val backend = host.backend

        shadowOf(context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS) // the user allowed notifications
        val msg = """{"type":1,"roomId":"r1","recordId":"c7","userId":"u2","nickName":"Mia"}"""
        IncomingCallHandler().invoke(C2cCallEvent2("invite-1", msg))
        val started = shadowOf(context).nextStartedService!!
        assertEquals(CallResponseService::class.java.name, started.component!!.className)
        Robolectric.buildService(CallResponseService::class.java, started).create().startCommand(0, 1)
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(nm).allNotifications.single()
        assertEquals("Mia is calling you", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())

        val tap = shadowOf(notification.contentIntent).savedIntent
        Robolectric.buildActivity(CallEmptyActivity::class.java, tap).create()
        val callScreen = shadowOf(context).nextStartedActivity
        val activity = Robolectric.buildActivity(CallResponseActivity::class.java, callScreen).setup().get()
        assertEquals("You got a chat match!", activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        FastClickChecker::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(FastClickChecker, 0L)
        activity.findViewById<android.view.View>(R.id.iv_accept)!!.performClick()
        host.until { synchronized(backend) { backend.callRecords.isNotEmpty() } }
        assertTrue(synchronized(backend) { backend.callRecords.any { it.callId == "c7" && it.userId == "m1" && it.status == 1 } })
    }

    @Test
    @Config(application = App::class)
    fun aCallAcceptedOverTheOpenAppIsAnsweredAndOpensTheCallScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO) // the user allowed the microphone
        signIn(app)
        val backend = host.backend
        synchronized(backend) {
            // Mia dialled Max (content/match/dial's record 7) and left the call for him to fetch (saveOfflineCall)
            backend.callRecords.add(Backend.CallRecord().apply { id = 7; userId = "u2"; callId = "call-7"; time = System.currentTimeMillis() })
            backend.offlineCalls["m1"] = mapOf("id" to "invite-7", "deadTime" to "0",
                "message" to """{"type":1,"roomId":"call-7","recordId":"7","userId":"u2","nickName":"Mia","inviteId":"invite-7"}""")
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        var strip: CallInView? = null
        host.until { strip = CallInManager.callView; strip?.parent != null }
        assertEquals("You got a chat match!", strip!!.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        strip!!.findViewById<android.view.View>(R.id.iv_accept)!!.performClick()
        val dialled = synchronized(backend) { backend.callRecords.single { it.id == 7L } }
        host.until { synchronized(backend) { dialled.status == 1 } }
        assertEquals(1, dialled.status)
        // the call screen opens on the answered call once the caller was told (IM: ACCEPT_OFFLINE_CALL to Mia)
        var call: Intent? = null
        host.until { call = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.hasExtra("record_id") }; call != null }
        assertEquals("7", call!!.getStringExtra("record_id"))
        // Mia's app (her IM client, online here) is told, on the bus her dial screen listens to (CallFragment)
        val told = RxBus.instance.toFlowable(InviteResponseEvent::class.java).test()
        V2TIMManager.getInstance().login("u2", "sig", null)
        host.until { told.values().isNotEmpty() }
        assertEquals(listOf("invite-7", "m1", true), told.values().single().let { listOf(it.id, it.replyUserId, it.accept) })
    }
}
