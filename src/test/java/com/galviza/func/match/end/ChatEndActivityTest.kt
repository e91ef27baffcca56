/*
 * Checks that the call-ended summary shows the duration the backend recorded. A call record c9 is
 * seeded as started 125 s ago. Launching ChatEndActivity records a started intent, which the test
 * turns into a real activity. Once the time label appears, the test reads the record's duration
 * under the backend lock and expects the label to be that number of seconds formatted as
 * minutes:seconds.
 */
package com.galviza.func.match.end

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import com.galviza.func.SocialTestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The call-ended summary: ending the call on the backend shows how long it lasted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ChatEndActivityTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun theSummaryShowsTheCallTimeTheBackendCounted() {
        val backend = host.backend
        // The start time is set 125 000 ms in the past, so a duration counted from it to the end
        // of the call is at least 125 s.
        val call = Backend.CallRecord().apply { id = 1; userId = "m1"; callId = "c9"; status = 1; time = System.currentTimeMillis() - 125_000 }
        synchronized(backend) {
            backend.users["m1"] = Backend.User().apply { userId = "m1"; nickName = "Mia" }
            backend.sessions["token-m1"] = "m1"
            backend.callRecords.add(call)
        }
        UserInfoService.saveToken("token-m1")
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "m1" })

        // The second argument "c9" is the seeded record's callId; the other arguments are passed
        // as they are.
        ChatEndActivity.launch("r1", "c9", "u2", null, false, null, true, "test", "0", null)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var intent: Intent? = null
        // The elvis keeps the first intent pulled off the queue, because nextStartedActivity
        // consumes it.
        host.until { intent = intent ?: app.nextStartedActivity; intent != null }
        val activity = Robolectric.buildActivity(ChatEndActivity::class.java, intent).setup().get()
        val time = activity.findViewById<TextView>(R.id.tv_time)!!
        host.until { time.text.startsWith("Call time") }
        // The duration is set by the backend when the call ends; the !! makes the test fail if it
        // was never filled in.
        val seconds = synchronized(backend) { call.duration }!! // about 125 s: the call ended on the backend when the screen opened
        assertEquals(true, seconds >= 125)
        // Example: 125 s gives 125 / 60 = 2 and 125 % 60 = 5, so "Call time: 02:05".
        assertEquals("Call time: %02d:%02d".format(seconds / 60, seconds % 60), time.text.toString())
    }
}
