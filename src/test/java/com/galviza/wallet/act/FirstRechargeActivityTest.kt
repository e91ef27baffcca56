/*
 * Checks that the first-recharge screen opens through WalletHelper.showFirstRecharge and draws its
 * packs. Each test starts a local backend server, resets the app's hosts and HTTP clients to it,
 * and seeds u1 with session token-u1, saved as the logged-in token. After asking for the offer,
 * the test captures the started intent, builds the activity from it and waits for the first pack's
 * name. It then requires pack names, prices, the recharge line and reward labels to appear among
 * the drawn texts.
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
import com.galviza.audiolive.common.utils.WalletHelper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** A user who never recharged is offered the first-recharge packs, shown with their prices and rewards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class FirstRechargeActivityTest {

    /**
     * Port 0 picks any free port; AppHosts.pointAt in the test sends the app's requests there.
     */
    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    /**
     * Polls in 20 ms steps; a timeout is not reported here but through the assertion after it.
     */
    private fun waitFor(done: () -> Boolean) { idleUntil(java.time.Duration.ofMillis(20), done) }

    /**
     * Flattens the text of every TextView in the tree, depth-first, into one list.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theFirstRechargeOfferShowsItsPacks() {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        AppHosts.pointAt(server); AppHosts.forgetCachedHosts()
        // Clearing the cached clients after repointing hosts keeps later calls off a client made
        // for an earlier host.
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        synchronized(server.backend()) {
            server.backend().users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Me" }
            server.backend().sessions["token-u1"] = "u1"
        }
        UserInfoService.saveToken("token-u1")
        // As the home bubble and the low-balance guide open it: only while the server says the user never recharged.
        WalletHelper.showFirstRecharge(null, label = "home", context = app)
        var intent: Intent? = null
        // The screen is started only after the server's answer arrives, so the intent is polled
        // for, and the first one seen is kept because reading it removes it from the queue.
        waitFor { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        val activity = Robolectric.buildActivity(FirstRechargeActivity::class.java, intent!!).setup().get()
        waitFor { "Starter pack" in texts(activity.window.decorView) }
        // containsAll ignores order and position, so this checks that each label is drawn
        // somewhere, not which pack it belongs to.
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).containsAll(listOf("Starter pack", "USD 4.99", "Super pack", "USD 19.99", "USD Recharge 0.99 to get", "Coins", "Gold frame")))
    }
}
