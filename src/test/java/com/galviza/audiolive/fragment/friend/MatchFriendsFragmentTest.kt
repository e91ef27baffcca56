package com.galviza.audiolive.fragment.friend

import android.content.Intent
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.MatchService
import com.galviza.audiolive.fragment.MatchTestHost
import com.galviza.framework.base.FwApp
import com.melnorix.user.ui.activity.EmptyHolderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The match-friends session (job 67) that a matching card opens through the match service. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class MatchFriendsFragmentTest {

    private val host = MatchTestHost("u1", "u2")

    @After
    fun stop() = host.stop()

    @Test
    fun aTextMatchWithSomeoneOnlineOpensAChatWithThem() {
        ServiceRouter.findService(MatchService::class.java)!!.startMatch("text", FwApp.app, "matching_tab")
        var started: Intent? = null
        host.waitFor { started = shadowOf(FwApp.app).nextStartedActivity; started != null }
        val session = Robolectric.buildActivity(EmptyHolderActivity::class.java, started).setup().get()
        var chat: Intent? = null
        host.waitFor { chat = shadowOf(FwApp.app).nextStartedActivity ?: shadowOf(session).nextStartedActivity; chat != null }
        assertEquals("com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity", chat!!.component?.className)
        assertEquals("u2", chat!!.getStringExtra("chatId"))
        assertTrue(session.isFinishing)
    }
}
