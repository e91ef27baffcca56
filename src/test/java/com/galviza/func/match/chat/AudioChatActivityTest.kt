/*
 * Opens the in-call screen of a connected match directly from an intent, without routing, and
 * checks the identity flow. Signed in as c1, the backend holds both users and a call record for u2
 * whose callId equals the intent's record_id. The test waits for the initial state, with the left
 * name showing "Me" and the button offering "Show identity". After a click, the left name must
 * become Carl's nickname and the button must switch to inviting the other side.
 */
package com.galviza.func.match.chat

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
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The in-call screen of a connected voice match: both sides hidden at first; showing my identity names me. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class AudioChatActivityTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun showingMyIdentityNamesMe() {
        val backend = host.backend
        synchronized(backend) {
            backend.users["c1"] = Backend.User().apply { userId = "c1"; nickName = "Carl" }
            backend.users["u2"] = Backend.User().apply { userId = "u2"; nickName = "Mia" }
            backend.sessions["token-c1"] = "c1"
            // The callId "c5" matches the record_id extra below, and status 1 marks the call as
            // accepted by u2.
            backend.callRecords.add(Backend.CallRecord().apply { id = 1; userId = "u2"; callId = "c5"; status = 1; time = System.currentTimeMillis() }) // u2 took the call
        }
        UserInfoService.saveToken("token-c1")
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "c1"; nickName = "Carl" })

        // the extras AudioChatLaunchPermissionListener gives the screen once the match connects
        val intent = Intent(ApplicationProvider.getApplicationContext(), AudioChatActivity::class.java)
            .putExtra("room_id", "r1").putExtra("record_id", "c5").putExtra("user_id", "u2").putExtra("refer", "match")
            .putExtra("is_starter", true).putExtra("is_keep", false).putExtra("call_start_time", System.currentTimeMillis())
        // setup() runs the create, start and resume steps at once, so the views exist on return;
        // their text still fills in asynchronously.
        val activity = Robolectric.buildActivity(AudioChatActivity::class.java, intent).setup().get()
        val me = activity.findViewById<TextView>(R.id.tv_name_left)!!
        val button = activity.findViewById<TextView>(R.id.btn_bottom)!!
        // Both conditions are awaited together because the button text and the name can settle at
        // different times.
        host.until { button.text.toString() == "Show identity" && me.text.toString() == "Me" }
        assertEquals("Me", me.text.toString())

        // The click should reveal the caller's own nickname, "Carl" as seeded for c1, in place of
        // "Me".
        button.performClick()
        host.until { me.text.toString() == "Carl" }
        assertEquals("Carl", me.text.toString())
        // Once my identity is shown, the same button offers to ask the other side for theirs.
        assertEquals("Invite to show identity", button.text.toString())
    }
}
