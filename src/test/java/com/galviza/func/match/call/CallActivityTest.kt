/*
 * Dials a voice call through the app router and checks the resulting call screen. The test seeds
 * caller c1, callee u2 and a session token for c1 into the SocialTestHost backend, then signs c1
 * in both locally and in the IM SDK. Routing to /match/CallActivity only records a started intent,
 * so the test captures that intent and builds the activity from it. The screen must come to show
 * the callee's nickname, and a hang-up click must leave it finishing. The host is stopped after
 * each test.
 */
package com.galviza.func.match.call

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.galviza.func.SocialTestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.Backend

/** Dialling a voice call from a profile: the screen names the callee from the backend; hanging up closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class CallActivityTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun theDialScreenNamesTheCalleeAndHangsUp() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The IM SDK is initialised and logged in as c1, the same id the backend session below
        // resolves the token to.
        V2TIMManager.getInstance().initSDK(context, 1, null, null)
        V2TIMManager.getInstance().login("c1", "sig", null)
        val backend = host.backend
        // The backend is only touched under its own monitor in these tests, so the users and the
        // session are seeded as one locked step.
        synchronized(backend) {
            backend.users["c1"] = Backend.User().apply { userId = "c1"; nickName = "Carl" }
            backend.users["u2"] = Backend.User().apply { userId = "u2"; nickName = "Mia" }
            backend.sessions["token-c1"] = "c1"
        }
        // The saved token maps to c1 through backend.sessions, so the app's requests are made as
        // Carl while the callee u2 is Mia.
        UserInfoService.saveToken("token-c1")
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "c1"; nickName = "Carl" })

        RouteNavigator.getInstance().build("/match/CallActivity").withString("userId", "u2").withString("roomId", "r1").withString("recordId", "c5").navigation(context)
        var intent: Intent? = null
        // nextStartedActivity consumes the intent, and the elvis keeps the first one found instead
        // of replacing it on a later poll.
        host.until { intent = intent ?: shadowOf(context).nextStartedActivity; intent != null }
        val activity = Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.tv_name)!!
        // The nickname arrives asynchronously, so the test polls first; the assertion that follows
        // then reports the actual text if the wait timed out.
        host.until { name.text.toString() == "Mia" }
        assertEquals("Mia", name.text.toString())

        activity.findViewById<android.view.View>(R.id.iv_hang_up)!!.performClick()
        // isFinishing is checked straight after the click, so hang-up must call finish
        // synchronously.
        assertTrue(activity.isFinishing)
    }
}
