/*
 * Checks that the wallet records screen lays out its rows inside the pull-to-refresh layout.
 * Through WalletTestHost, u1 logs in with 500 coins, the wallet is opened through the router and
 * the test waits until its balance shows. A coin record is then made by calling the exchange API
 * directly on an IO thread. The details button starts the records screen, whose refresh layout's
 * RecyclerView child is polled until -100 appears; the first row must be shown and have a positive
 * height.
 */
package com.galviza.wallet.act

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.api2.ServiceFactory
import app.wallet.WalletApi
import com.galviza.wallet.api.ExchangeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.wallet.WalletTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouteNavigator

/** The records opened from the wallet draw their rows inside the page's pull-to-refresh list. */
@RunWith(RobolectricTestRunner::class)
class WalletDetailActivityTest {
    /**
     * Creating the host per test instance gives each test its own server and points the app at it.
     */
    private val host = WalletTestHost()

    @After
    fun stop() = host.stop()

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theCoinRecordsAreDrawnInTheRefreshableList() {
        host.login("u1", "Me", coins = 500)
        val app = RuntimeEnvironment.getApplication()
        RouteNavigator.getInstance().build("/wallet/WalletActivity").withString("from", "me").navigation(app)
        var intent: Intent? = null
        host.await { intent = shadowOf(app).nextStartedActivity; intent != null }
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        // The balance reading 500 shows the wallet has loaded for the logged-in user before the
        // record is made.
        host.await { wallet.findViewById<TextView>(R.id.balance)?.text?.toString() == "500" }
        // a coin record: 100 coins exchanged for game coins, as the game-coin tab asks the server
        runBlocking(Dispatchers.IO) { ServiceFactory.createApi(WalletApi::class.java).exchangeCoinsForGameCoins(ExchangeRequest(null, "game_100", null)) }
        // The records screen is built only after the exchange call returned, so its load already
        // has the -100 row to show.
        wallet.findViewById<View>(R.id.details)!!.performClick()
        val records = Robolectric.buildActivity(WalletDetailActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        // the rows' list is the refresh layout's content (not a view beside it)
        val list = { records.findViewById<ViewGroup>(R.id.srl)?.let { srl -> (0 until srl.childCount).map { srl.getChildAt(it) }.filterIsInstance<RecyclerView>().firstOrNull() } }
        host.await { list()?.let { "-100" in texts(it) } == true }
        // A bound row that was never laid out would have height 0; isShown also requires every
        // ancestor to be visible.
        val row = list()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.isShown && row.height > 0)
        assertTrue(texts(list()!!).toString(), "-100" in texts(list()!!))
    }
}
