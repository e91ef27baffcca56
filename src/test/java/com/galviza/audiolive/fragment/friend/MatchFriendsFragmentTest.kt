/*
 * Runs the match-friends session with MatchTestHost's u1 logged in and u2 as a second user,
 * starting a text match through MatchService. startTextMatch waits for the intent the service
 * starts and drives the EmptyHolderActivity lifecycle by hand. The first test leaves u2's session
 * in place and expects a C2C chat with u2. The second removes u2's session and expects the
 * nobody-free text and a retry button. The third holds the textMatch request in an interceptor
 * until after the back button is tapped, and expects a finishing session with no warning text.
 */
package com.galviza.audiolive.fragment.friend

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.soldaren.melnorix.R
import app.api2.HttpClients
import app.api2.ServiceFactory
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
import testing.idleUntilAnswered
import kotlinx.coroutines.job
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The match-friends session that a matching card opens through the match service. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class MatchFriendsFragmentTest {

    /**
     * Both users get a session token; only u1 is logged in.
     */
    private val host = MatchTestHost("u1", "u2")

    private fun startTextMatch(): EmptyHolderActivity {
        // The !! fail the test if the router has no MatchService.
        ServiceRouter.findService(MatchService::class.java)!!.startMatch("text", FwApp.app, "matching_tab")
        var started: Intent? = null
        // The first intent of any kind ends the wait and is used as the session screen.
        host.waitFor { started = shadowOf(FwApp.app).nextStartedActivity; started != null }
        // Not setup(): its idle would run the page's endless animations (the music icon's rotation, the stars) forever.
        return Robolectric.buildActivity(EmptyHolderActivity::class.java, started).create().start().postCreate(null).resume().get()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun aTextMatchWithSomeoneOnlineOpensAChatWithThem() {
        val session = startTextMatch()
        var chat: Intent? = null
        // The chat may be started from the application or from the session activity, so both
        // queues are checked.
        host.waitFor { chat = shadowOf(FwApp.app).nextStartedActivity ?: shadowOf(session).nextStartedActivity; chat != null }
        assertEquals("com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity", chat!!.component?.className)
        assertEquals("u2", chat!!.getStringExtra("chatId"))
        // The session screen finishes once the chat is opened.
        assertTrue(session.isFinishing)
    }

    @Test
    fun withNobodyOnlineTheSessionSaysSoAndOffersARetryWithTheFreeMatchesLeft() {
        // Without u2's session token, the test expects the match to find nobody free.
        synchronized(host.server.backend()) { host.server.backend().sessions.remove("token-u2") }
        val session = startTextMatch()
        val warning = session.findViewById<TextView>(R.id.tv_warming)!!
        host.waitFor { warning.text.isNotEmpty() }
        assertEquals("Nobody is free to chat right now. Try again later.", warning.text.toString()) // the fail module's text
        assertEquals(View.VISIBLE, session.findViewById<View>(R.id.tv_retry)!!.visibility)
        // The free-chances line must equal s_chances_left formatted with "3".
        assertEquals(FwApp.app.getString(R.string.s_chances_left, "3"), session.findViewById<TextView>(R.id.tv_warming_coins)!!.text.toString())
    }

    @Test
    fun backingOutWhileTheTextMatchIsAskedForLeavesNoFailurePageBehind() {
        synchronized(host.server.backend()) { host.server.backend().sessions.remove("token-u2") }
        // the server's answer (nobody is free) comes only after the user has backed out
        val asked = CountDownLatch(1)
        // `asked` signals that the request has reached the interceptor; `backedOut` holds it
        // there, for up to 20 s, until the back tap.
        val backedOut = CountDownLatch(1)
        idleUntilAnswered() // the start-up's own requests first: one still making the API factory would keep the old client
        // Only requests whose path ends in content/match/textMatch are held; all others pass
        // straight through.
        HttpClients.defaultClient = HttpClients.getDefaultClient().newBuilder().addInterceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("content/match/textMatch")) { asked.countDown(); backedOut.await(20, TimeUnit.SECONDS) }
            chain.proceed(chain.request())
        }.build()
        // ServiceFactory.instance is cleared so that the next factory built uses the intercepted
        // client.
        ServiceFactory.instance = null
        val session = startTextMatch()
        // The count reaches zero once the request is held on the client thread.
        host.waitFor { asked.count == 0L }
        session.findViewById<View>(R.id.iv_findfriends_back)!!.performClick()
        // The request is released only after the back tap, so the server's answer arrives after
        // the user has backed out.
        backedOut.countDown()
        val page = session.supportFragmentManager.fragments.single { it is MatchFriendsFragment }
        // The children of the viewModelScope job are the coroutines the view model has launched.
        val requests = ViewModelProvider(page)[MatchFriendsViewModel::class.java].viewModelScope.coroutineContext.job
        // The test waits until all of them have ended, so any late failure handling has had its
        // chance to run.
        host.waitFor { requests.children.none { it.isActive } }
        assertTrue(session.isFinishing)
        // An empty warning shows that the late answer set no failure text on the finishing screen.
        assertEquals("", session.findViewById<TextView>(R.id.tv_warming)!!.text.toString())
    }
}
