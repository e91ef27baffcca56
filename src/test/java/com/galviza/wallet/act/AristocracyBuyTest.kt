/*
 * Exercises the buy flow on the aristocracy page through WalletTestHost, which owns the backend
 * server and the logged-in user. The user starts with 5000 coins. The test waits for a resumed
 * AristocracyFragment whose listItem is loaded, clicks its buy button, confirms the dialog and
 * waits for the server to record the purchase. The user's aristocrat must then be the shown tier's
 * productId, with 2000 coins left, so 3000 were taken.
 */
package com.galviza.wallet.act

import android.view.View
import com.galviza.wallet.WalletTestHost
import com.galviza.wallet.fragment.AristocracyFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import router.RouteNavigator
import testing.allFragments

/** On the aristocracy page opened from the Me grid, Buy asks first and then buys the tier shown with coins. */
@RunWith(RobolectricTestRunner::class)
class AristocracyBuyTest {
    /**
     * Building the host starts the server and points the app at it, so it happens as a field
     * before the test body runs.
     */
    private val host = WalletTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun buyingTheTierShownTakesItsCoinsAndMakesTheUserItsHolder() {
        host.login("u1", "Me", coins = 5000)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        RouteNavigator.getInstance().build("/wallet/AristocracyActivity").withString("from", "me").navigation(app)
        var intent: android.content.Intent? = null
        host.await { intent = org.robolectric.Shadows.shadowOf(app).nextStartedActivity; intent != null }
        val page = org.robolectric.Robolectric.buildActivity(AristocracyActivity::class.java, intent).setup().get()
        // More than one AristocracyFragment can be in the manager; the one taken is resumed and
        // has its item loaded, read afresh on each call.
        val tier = { allFragments(page.supportFragmentManager).filterIsInstance<AristocracyFragment>().firstOrNull { it.isResumed && it.listItem != null } }
        host.await { tier() != null }
        val shown = tier()!!
        shown.requireView().findViewById<View>(R.id.buy)!!.performClick()
        // Idling lets the confirmation dialog be shown before ShadowDialog.getLatestDialog reads
        // it.
        host.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok)!!.performClick()
        // The purchase reaches the server asynchronously, so the test waits until aristocrat is
        // set before comparing values.
        host.await { synchronized(host.backend) { host.backend.users["u1"]!!.aristocrat } != null }
        assertEquals(shown.listItem!!.productId, synchronized(host.backend) { host.backend.users["u1"]!!.aristocrat })
        assertEquals(2000L, synchronized(host.backend) { host.backend.users["u1"]!!.coins })
    }
}
