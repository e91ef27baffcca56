package com.galviza.audiolive.fragment.friend

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.api2.HttpClients
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.MatchService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.melnorix.user.ui.activity.EmptyHolderActivity
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import java.time.Duration

/** A text match from the match service (job 67) on the app's start-up: the partner's chat opens, or the no-partner card shows. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class MatchFriendsFragmentTest {

    private val server = BackendServer().start(0)

    @Before
    fun logIn() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the page's sounds play as 1 s media
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        synchronized(server.backend()) {
            server.backend().users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Lina"; gender = 2 }
            server.backend().users["u2"] = Backend.User().apply { userId = "u2"; nickName = "Omar"; gender = 1 }
            server.backend().sessions["token-u1"] = "u1"
        }
        UserInfoService.saveToken("token-u1")
        UserInfoService.refreshUserInfo()
    }

    @After
    fun stop() {
        UserInfoService.clearUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    private fun startTextMatch(): Activity {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, FwApp.app)
        ServiceRouter.findService(MatchService::class.java)!!.startMatch("text", FwApp.app, "matching_tab")
        var intent: Intent? = null
        waitFor { intent = intent ?: shadowOf(FwApp.app).nextStartedActivity; intent != null }
        return Robolectric.buildActivity(EmptyHolderActivity::class.java, intent).setup().get()
    }

    @Test
    fun aTextMatchOpensTheChatWithTheUserItFound() {
        synchronized(server.backend()) { server.backend().sessions["token-u2"] = "u2" }
        val activity = startTextMatch()
        var chat: Intent? = null
        waitFor { chat = chat ?: shadowOf(activity).nextStartedActivity ?: shadowOf(FwApp.app).nextStartedActivity; chat != null }
        assertEquals("u2", chat!!.getStringExtra("chatId"))
    }

    @Test
    fun withNobodyToMatchTheNoPartnerCardShows() {
        val activity = startTextMatch()
        val warming = { activity.findViewById<TextView>(R.id.tv_warming)?.text?.toString() }
        waitFor { !warming().isNullOrEmpty() }
        assertEquals("Nobody is free to chat right now. Try again later.", warming())
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }
}
