/*
 * Checks that tapping a wallet popup that has a link opens that link and removes the popup.
 * UserTestHost logs "u1" in; the test then seeds one wallet popup with a url, loads the popup
 * config and opens the wallet by its route. It waits for the dialog, taps it, and checks the
 * started intent's "url" extra and that the fragment is gone.
 */
package com.galviza.audiolive.common.actdialog

import android.content.Intent
import android.view.View
import com.galviza.wallet.act.WalletActivity
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.RouteNavigator

/** Activity popups: a tap on the wallet's promotion opens its link and closes it. */
@RunWith(RobolectricTestRunner::class)
class ActDialogLinkTest {

    private val host = UserTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun aTapOnThePromotionOpensItsLinkAndClosesIt() {
        host.login("u1")
        synchronized(host.backend) {
            // Like the wallet popups elsewhere, it is live for one more hour and may show once a
            // day, but it also carries a url.
            host.backend.activityPopups.add(mapOf("id" to "pw2", "image" to "https://cdn.example/pw2.png", "imageType" to 1,
                "url" to "https://example.org/promo", "position" to ActDialogShowFrom.WALLET.position, "order" to 1,
                "maxNumOfPopupPreDay" to 1, "offlineTime" to System.currentTimeMillis() + 3_600_000))
        }
        runBlocking { ActDialogUtils.loadActConfig() } // as the home tab and login load it
        RouteNavigator.getInstance().build("/wallet/WalletActivity").withString("from", "me").navigation(host.app)
        val wallet = host.started(WalletActivity::class.java)
        var popup: ActDialogFragment? = null
        // await returns false if the condition never holds, which fails the assertTrue.
        assertTrue(host.await { popup = wallet.supportFragmentManager.findFragmentByTag("ActDialogFragment") as ActDialogFragment?; popup != null })

        // The tap lands on close_button, and the next lines expect both the link and the removal
        // to follow it.
        popup!!.dialog!!.findViewById<View>(R.id.close_button)!!.performClick()
        var opened: Intent? = null
        assertTrue(host.await { opened = shadowOf(host.app).nextStartedActivity; opened != null })
        // The opened link is the popup's url with "refer=activity_popup" appended as a query.
        assertEquals("https://example.org/promo?refer=activity_popup", opened!!.getStringExtra("url"))
        host.idle()
        // After idling, the popup's fragment is no longer found by its tag.
        assertTrue(wallet.supportFragmentManager.findFragmentByTag("ActDialogFragment") == null)
    }
}
