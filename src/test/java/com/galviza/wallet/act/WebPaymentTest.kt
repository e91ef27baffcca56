/*
 * Drives the wallet from its route to a payment page. The test navigates to the wallet route,
 * catches the intent the router starts and builds WalletActivity from it. It then taps the first
 * package in the Recharge fragment whose arguments set isThirdChannel, and checks that the next
 * started activity is PayWebActivity. That activity must carry the pay URL of the single order the
 * backend recorded, and the order must still be UNPAID. The RoomOwner host supplies the backend,
 * the server address and the polling wait, and it is closed after each test.
 */
package com.galviza.wallet.act

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.RoomOwner
import com.galviza.wallet.fragment.CoinsProductListFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouteNavigator
import testing.allFragments

/** A coin package picked on the wallet's Recharge tab (a local channel) opens its order's payment page; the order stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class WebPaymentTest {
    /**
     * Built with createRoom = false; its backend and server are read later to find the order and
     * the host part of the pay URL.
     */
    private val host = RoomOwner(createRoom = false)

    @After
    fun stop() = host.close()

    @Test
    fun aRechargeTabPackageOpensItsOrdersPaymentPage() {
        val app = RuntimeEnvironment.getApplication()
        RouteNavigator.getInstance().build("/wallet/WalletActivity").withString("from", "me").navigation(app)
        var intent: Intent? = null
        // The router starts the activity asynchronously, so the test polls the application's
        // started-activity queue until an intent appears.
        host.waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        // A lambda rather than a value, because the fragment and its list exist only after the
        // wallet loads, so each call searches all fragments again.
        val recharge = { allFragments(wallet.supportFragmentManager).filterIsInstance<CoinsProductListFragment>()
            .firstOrNull { it.arguments?.getBoolean("isThirdChannel") == true }?.view?.findViewById<RecyclerView>(R.id.rec_coins) }
        // Waiting for the holder at position 0 means the package list has been loaded and bound.
        host.waitUntil { recharge()?.findViewHolderForAdapterPosition(0) != null }
        recharge()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var page: Intent? = null
        // The payment page may be started from the wallet activity or from the application, so
        // each poll checks both queues.
        host.waitUntil { page = shadowOf(wallet).nextStartedActivity ?: shadowOf(app).nextStartedActivity; page != null }
        assertEquals(PayWebActivity::class.java.name, page!!.component!!.className)
        // single() fails if the click created no order or more than one.
        val order = synchronized(host.backend) { host.backend.orders.single() }
        assertEquals("https://" + host.server.hostAndPort() + "/pay/" + order["orderId"], page!!.getStringExtra("pay_url"))
        assertEquals("UNPAID", order["status"])
    }
}
