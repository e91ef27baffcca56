/*
 * Opens third-party game links against a local BackendServer and checks both outcomes. Before each
 * test, the app's hosts are pointed at the server, the HTTP clients are cleared and a guest login
 * saves a token. openLink routes the link and polls until an activity start or a toast appears. A
 * known key must start GameWebActivity, whose web view loads the server's play URL with a token
 * the backend tied to the guest. An unknown key must start nothing and show the server's message
 * as a toast.
 */
package com.galviza.game

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import app.api2.HttpClients
import app.api2.ServiceFactory
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import java.time.Duration

/** A third-party game link (…/game/GameWebActivity?accessKey=) opens the game page with a play URL from the backend. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GameWebActivityTest {

    /**
     * start(0) takes a free port; a new server is created per test instance and stopped in logOut.
     */
    private val server = BackendServer().start(0)

    @Before
    fun logIn() {
        AppHosts.pointAt(server)
        // Cached hosts and both cached HTTP clients are dropped so the next requests are rebuilt
        // against this server.
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        // Blocks on the IO dispatcher until the guest login returns; its token is then saved for
        // the requests in the test.
        val login = runBlocking(Dispatchers.IO) { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        UserInfoService.saveToken(login.body!!.token!!)
    }

    @After
    fun logOut() {
        UserInfoService.saveToken("")
        server.stop()
    }

    /**
     * Returns the started intent, or null when a toast appeared first or 10 s passed with neither.
     */
    private fun openLink(accessKey: String): Intent? {
        HostUiRouter().openUri("melnorix://melnorix/game/GameWebActivity?accessKey=$accessKey", null)
        var started: Intent? = null
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (started == null && ShadowToast.getLatestToast() == null && System.nanoTime() < end) {
            // Each pass advances the main looper 100 ms of virtual time and then sleeps briefly so
            // network threads can deliver their result.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            started = shadowOf(FwApp.app).nextStartedActivity
        }
        return started
    }

    @Test
    fun theGamePageLoadsThePlayUrlIssuedToThePlayer() {
        val started = openLink("key-103")!!
        assertEquals(GameWebActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(GameWebActivity::class.java, started).setup().get()
        val url = shadowOf(page.findViewById<WebView>(R.id.game_webview)).lastLoadedUrl!!
        // The path is checked before the query: key-103 must give …/third/103 on this server's
        // host and port.
        assertEquals("https://${server.hostAndPort()}/third/103", url.substringBefore('?'))
        // The token in the URL must map to the only user the backend holds, the guest created in
        // logIn.
        assertEquals(server.backend().users.keys.single(), server.backend().thirdGameTokens[url.substringAfter("token=")])
    }

    @Test
    fun anUnknownGameOpensNothingAndShowsTheServersMessage() {
        // key-999 must start no activity, so openLink returns on the toast instead.
        assertNull(openLink("key-999"))
        // The message is read from the toast's custom view (tv_message), not from a plain toast
        // text.
        assertEquals("Game not found", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!.text.toString())
    }
}
