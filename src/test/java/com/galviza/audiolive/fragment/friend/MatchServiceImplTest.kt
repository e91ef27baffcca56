package com.galviza.audiolive.fragment.friend

import android.content.Intent
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.MatchService
import com.galviza.framework.base.FwApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testing.idleUntil

/** The match service (/app/MatchService) a matching card or a /match/friend link calls (job 68). */
// One sandbox with the backend-stand-in tests (its TLS server runs without Conscrypt).
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MatchServiceImplTest {

    @Test
    fun aPartyMatchOpensTheMatchScreenWithItsTypeAndRefer() {
        ServiceRouter.findService(MatchService::class.java)!!.startMatch("party", FwApp.app, "matching_tab")
        var started: Intent? = null
        idleUntil { started = shadowOf(FwApp.app).nextStartedActivity; started != null }
        assertEquals("/friends/MatchFriendsFragment", started!!.getStringExtra("routerStr"))
        assertEquals("party", started.getStringExtra("type"))
        assertEquals("matching_tab", started.getStringExtra("refer"))
    }
}
