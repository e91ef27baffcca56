package com.galviza.audiolive.common.actdialog

import com.galviza.audiolive.common.BackendHost
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.util2.SpKv
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.wallet.act.WalletActivity
import com.soldaren.melnorix.R
import kotlinx.coroutines.runBlocking
import lifecycle.ActivityTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.Backend
import testing.idleUntil

/** An activity popup the operators put up for the wallet shows when the wallet opens, and counts as shown today. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ActDialogFragmentTest {

    private val host = BackendHost()

    @After
    fun stop() {
        host.close()
    }

    /**
     * Waits for the condition with a 20 ms Duration passed to idleUntil.
     */
    private fun waitFor(done: () -> Boolean) { idleUntil(java.time.Duration.ofMillis(20), done) }

    /** The operators' wallet popups (id and order each), loaded as the home tab loads them; then the user opens the wallet. */
    private fun openTheWalletWith(vararg popups: Pair<String, Int>): WalletActivity {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        // The router is set up on the test's application before the route is used below.
        RouteNavigator.init(app)
        ActivityTracker.getInstance()
        synchronized(host.backend) {
            host.backend.users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Me" }
            host.backend.sessions["token-u1"] = "u1"
            for ((id, order) in popups) {
                // offlineTime is now plus 3,600,000 ms, one hour, so the popup is still live when
                // the wallet opens.
                host.backend.activityPopups.add(mapOf("id" to id, "image" to "https://cdn.example/$id.png", "imageType" to 1,
                    "position" to ActDialogShowFrom.WALLET.position, "order" to order, "maxNumOfPopupPreDay" to 1,
                    "offlineTime" to System.currentTimeMillis() + 3_600_000))
            }
        }
        UserInfoService.saveToken("token-u1")
        // The config is loaded after the token is saved, so it is fetched for "u1".
        runBlocking { ActDialogUtils.loadActConfig() } // as the home tab and login load it

        RouteNavigator.getInstance().build("/wallet/WalletActivity").withString("from", "me").navigation(app)
        var intent: Intent? = null
        // nextStartedActivity takes an intent off the record, so the elvis keeps the first one
        // caught instead of losing it on the next poll.
        waitFor { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        // The route only records the start; the wallet screen runs once it is built from the
        // captured intent.
        return Robolectric.buildActivity(WalletActivity::class.java, intent!!).setup().get()
    }

    @Test
    fun theWalletsPopupShowsWhenTheWalletOpens() {
        val wallet = openTheWalletWith("pw1" to 1)
        var popup: ActDialogFragment? = null
        waitFor { popup = wallet.supportFragmentManager.findFragmentByTag("ActDialogFragment") as ActDialogFragment?; popup != null }

        assertEquals(View.VISIBLE, popup!!.dialog!!.findViewById<View>(R.id.close_button)!!.visibility)
        // The user's store records pw1 with a count of 1 under "act_dialog_show_yet".
        assertTrue(SpKv.getInstance("user_info_sp").getString("act_dialog_show_yet")!!.contains("\"pw1\":1"))
        popup!!.dialog!!.findViewById<View>(R.id.close_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(wallet.supportFragmentManager.findFragmentByTag("ActDialogFragment") == null)
    }

    @Test
    fun theWalletsPopupsShowOneByOneInTheirOrderAlsoPastNine() {
        // Orders 1, 5 and 10 are chosen so 10 has two digits.
        val wallet = openTheWalletWith("po1" to 1, "po5" to 5, "po10" to 10)
        val shown = mutableListOf<String>()
        repeat(3) {
            var popup: ActDialogFragment? = null
            // A 1-second Duration, as each next popup waits the queue's interval.
            idleUntil(java.time.Duration.ofSeconds(1)) {
                popup = wallet.supportFragmentManager.findFragmentByTag("ActDialogFragment") as ActDialogFragment?; popup != null
            }
            // The image URL's last path segment names which popup showed, e.g. "po10.png".
            shown += popup!!.requireArguments().getString("image")!!.substringAfterLast('/')
            popup!!.dialog!!.findViewById<View>(R.id.divider_view)!!.performClick() // closes it; the next waits the queue's interval
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Highest order comes first; sorted as text, "5" would beat "10" and give po5, po10, po1,
        // so this order shows the sort is numeric.
        assertEquals(listOf("po10.png", "po5.png", "po1.png"), shown)
    }
}
