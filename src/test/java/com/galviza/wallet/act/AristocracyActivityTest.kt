/*
 * Checks the aristocracy page as it is reached through the router. Each test instance starts a
 * local backend server, and the app's hosts and cached HTTP clients are pointed at it. User u1 is
 * seeded with session token-u1 and saved as logged in, then the route is navigated with from=me.
 * The intent the router starts is captured and used to build the activity. The test then waits
 * until tier names and a privilege label appear anywhere in the view tree.
 */
package com.galviza.wallet.act

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** The aristocracy page, opened from the Me grid, shows a tab per tier and the privileges of the tier shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class AristocracyActivityTest {

    /**
     * Port 0 lets the server take any free port, which is why AppHosts.pointAt must run before the
     * app makes a request.
     */
    private val server = BackendServer().start(0)

    @After
    fun stop() {
        // Stopping the server and dropping cached hosts after each test keeps the next test from
        // reaching this server's address.
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    /**
     * Polls with a 20 ms step until done holds; the result is ignored, so a timeout shows up as
     * the following assertion failing.
     */
    private fun waitFor(done: () -> Boolean) { idleUntil(java.time.Duration.ofMillis(20), done) }

    /**
     * Gathers the text of every TextView below v, depth-first in child order; views without text
     * add nothing, so a tree with no TextView gives an empty list.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theTiersAndTheirPrivilegesAreShown() {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        AppHosts.pointAt(server); AppHosts.forgetCachedHosts()
        // Both clients are cleared after the hosts change so later requests are not sent through a
        // client made before the server was set.
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        // The backend maps are written under the backend's lock, the same lock the other wallet
        // tests take around them.
        synchronized(server.backend()) {
            server.backend().users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Me" }
            server.backend().sessions["token-u1"] = "u1"
        }
        UserInfoService.saveToken("token-u1")
        RouteNavigator.getInstance().build("/wallet/AristocracyActivity").withString("from", "me").navigation(app)
        var intent: Intent? = null
        // intent ?: keeps the first intent seen, because nextStartedActivity removes it from the
        // queue and a later poll would read null.
        waitFor { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        val activity = Robolectric.buildActivity(AristocracyActivity::class.java, intent!!).setup().get()
        waitFor { "Knight badge" in texts(activity.window.decorView) }
        // The collected texts are the failure message, so a failing run shows what the page did
        // draw.
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).containsAll(listOf("Knight", "Duke", "Knight badge")))
    }
}
