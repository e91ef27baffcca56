/*
 * Seeds SocialTestHost's backend with a host, a visitor, a room and a coming event, and stores the
 * visitor's token. It then opens ActCenterActivity with index 1 and waits until the event's title
 * is shown.
 */
package com.galviza.func.actcenter.ui

import android.view.View
import android.widget.TextView
import com.galviza.audiolive.common.BaseAPP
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

/** The activity center opened on its events tab: coming room events are listed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ActCenterActivityTest {

    /**
     * Each test instance gets its own backend server, and the app is pointed at it as soon as the
     * host is constructed.
     */
    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    /** Room 200001 of host h1 holds the event "Quiz night" (id 1) starting tomorrow; v1 is logged in. */
    private fun seed(): Backend {
        val backend = host.backend
        // The maps are written while holding the backend's lock, the same lock under which the
        // other tests read them.
        synchronized(backend) {
            backend.users["h1"] = Backend.User().apply { userId = "h1"; nickName = "Host" }
            backend.users["v1"] = Backend.User().apply { userId = "v1"; nickName = "Vic" }
            backend.sessions["token-v1"] = "v1"
            backend.rooms[200001L] = Backend.Room().apply { roomSystemId = 200001; ownerId = "h1"; name = "Quiz room" }
            // startTime is epoch milliseconds as a string, 86,400,000 ms (one day) after now, so
            // the event still lies ahead.
            backend.events[1L] = Backend.Event().apply { id = 1; roomId = 200001; ownerId = "h1"; title = "Quiz night"; startTime = (System.currentTimeMillis() + 86_400_000).toString() }
        }
        // The app sends this token, which sessions maps to v1.
        UserInfoService.saveToken("token-v1")
        return backend
    }

    @Test
    fun theEventsTabListsComingEvents() {
        seed()
        // index 1 opens the events tab.
        val mine = Robolectric.buildActivity(ActCenterActivity::class.java, android.content.Intent().putExtra("index", 1)).setup().get()
        var title: TextView? = null
        // The title is looked up again on every pass, because the item only appears after the
        // backend has answered.
        host.until { title = mine.findViewById(R.id.event_name_tv); title?.isShown == true }
        assertEquals("Quiz night", title!!.text.toString())
    }
}
