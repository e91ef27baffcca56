/*
 * Calls MatchService through ServiceRouter. The party test checks the routed intent's extras. The
 * voice test uses a RoomOwner host: it waits for the IM login to match the host's user, opens the
 * room, and waits until she has entered it and the backend lists her online. It then starts a
 * voice match from inside the room, confirms the dialog, and checks three things: the room screen
 * finishes, RoomService no longer reports her in a room, and the backend drops her from the online
 * list. close() sits in finally, so the host is released even when an assertion fails.
 */
package com.galviza.audiolive.fragment.friend

import android.content.Intent
import android.view.View
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.MatchService
import com.galviza.framework.base.FwApp
import com.galviza.audiolive.common.service.RoomService
import com.galviza.audiolive.start.App
import com.galviza.func.lantaren.RoomOwner
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testing.idleUntil

/** The match service (/app/MatchService) a matching card or a /match/friend link calls. */
// One sandbox with the backend-stand-in tests (its TLS server runs without Conscrypt).
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MatchServiceImplTest {

    @Test
    fun aPartyMatchOpensTheMatchScreenWithItsTypeAndRefer() {
        ServiceRouter.findService(MatchService::class.java)!!.startMatch("party", FwApp.app, "matching_tab")
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so `started` is assigned inside the
        // condition and kept for the checks.
        idleUntil { started = shadowOf(FwApp.app).nextStartedActivity; started != null }
        assertEquals("/friends/MatchFriendsFragment", started!!.getStringExtra("routerStr"))
        assertEquals("party", started.getStringExtra("type"))
        assertEquals("matching_tab", started.getStringExtra("refer"))
    }

    @Test
    @Config(application = App::class) // the app's activity tracker: the in-room dialog shows on the current screen
    fun aVoiceMatchStartedInHerRoomLeavesTheRoom() {
        val host = RoomOwner()
        try {
            host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
            val room = host.openRoom("popular")
            host.waitUntil { room.isEnteredRoom && host.userId in host.backend.rooms[host.room!!.roomSystemId]!!.online }
            ServiceRouter.findService(MatchService::class.java)!!.startMatch("voice", room, "matching_tab")
            // The latest dialog is the one shown over the room by the voice match; tapping its OK
            // button confirms leaving.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok)!!.performClick() // "Continue"
            assertTrue(host.waitUntil { room.isFinishing })
            // Robolectric does not run the remaining lifecycle callbacks on its own after
            // finish(), so the controller drives pause, stop and destroy here and the room's
            // teardown runs.
            host.opened!!.pause().stop().destroy()
            assertFalse(ServiceRouter.findService(RoomService::class.java)!!.isInLantaRen())
            // waitUntil returns whether the condition became true, so a timeout fails the
            // assertion.
            assertTrue(host.waitUntil { host.userId !in host.backend.rooms[host.room!!.roomSystemId]!!.online })
        } finally {
            host.close()
        }
    }
}
