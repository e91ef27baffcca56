/*
 * Opens EventDetailsActivity for event 1 against the seeded backend and checks what the signed-in
 * user is offered. A visitor's subscribe button adds them to the event's subscribers. The event's
 * creator gets the button to its room instead of subscribe.
 */
package com.galviza.func.actcenter.ui

import android.content.Intent
import android.view.View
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

/** An event's details opened by their route: a visitor subscribes to the coming event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class EventDetailsActivityTest {

    /**
     * Each test instance gets its own backend server, and the app is pointed at it when the host
     * is constructed.
     */
    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    /** Room 200001 of host h1 holds the event "Quiz night" (id 1) starting tomorrow; v1 is logged in. */
    private fun seed(): Backend {
        val backend = host.backend
        // The seed is written while holding the backend's lock, under which the tests below also
        // read it.
        synchronized(backend) {
            backend.users["h1"] = Backend.User().apply { userId = "h1"; nickName = "Host" }
            backend.users["v1"] = Backend.User().apply { userId = "v1"; nickName = "Vic" }
            backend.sessions["token-v1"] = "v1"
            backend.rooms[200001L] = Backend.Room().apply { roomSystemId = 200001; ownerId = "h1"; name = "Quiz room" }
            // startTime is one day (86,400,000 ms) after now, as an epoch-millisecond string, so
            // the event is still to come.
            backend.events[1L] = Backend.Event().apply { id = 1; roomId = 200001; ownerId = "h1"; title = "Quiz night"; startTime = (System.currentTimeMillis() + 86_400_000).toString() }
        }
        UserInfoService.saveToken("token-v1")
        return backend
    }

    @Test
    fun aVisitorSubscribesToAComingEvent() {
        val backend = seed()
        // The id goes in as the String extra "1", while the backend keys the event as 1L.
        val details = Robolectric.buildActivity(EventDetailsActivity::class.java, Intent().putExtra("eventId", "1")).setup().get()
        val subscribe = details.findViewById<View>(R.id.subscribe_btn)!!
        // Waits until the button is both shown and has a click listener, so the click below has
        // something to trigger.
        host.until { subscribe.isShown && subscribe.hasOnClickListeners() }
        subscribe.performClick()
        // Waits until the backend records the subscription, then checks that v1 is the only
        // subscriber.
        host.until { synchronized(backend) { backend.events[1L]!!.subscribers.contains("v1") } }
        assertEquals(setOf("v1"), synchronized(backend) { backend.events[1L]!!.subscribers.toSet() })
    }

    @Test
    fun theCreatorOfAComingEventGetsTheButtonToItsRoom() {
        val backend = seed()
        // h1 gets a session as well, and saving its token replaces v1's, so the page is opened by
        // the event's owner.
        synchronized(backend) { backend.sessions["token-h1"] = "h1" }
        UserInfoService.saveToken("token-h1")
        val details = Robolectric.buildActivity(EventDetailsActivity::class.java, Intent().putExtra("eventId", "1")).setup().get()
        val myEvent = details.findViewById<View>(R.id.my_act_btn)!!
        // Waits for the listener first, then checks visibility: my_act_btn is shown and
        // subscribe_btn is not.
        host.until { myEvent.hasOnClickListeners() }
        assertEquals(true, myEvent.isShown)
        assertEquals(false, details.findViewById<View>(R.id.subscribe_btn)!!.isShown)
    }
}
