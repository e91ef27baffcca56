/*
 * Exchanges coins for game coins on the wallet's game-coin tab and checks both the screen and the
 * server. WalletTestHost seeds and logs in a user with 500 coins, and the routed intent builds
 * WalletActivity. The test taps the package at position 1, confirms the dialog and waits for the
 * balance text to read 100. The server's user must then hold 400 coins and 100 game coins.
 */
package com.galviza.wallet.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.wallet.WalletTestHost
import com.galviza.wallet.act.WalletActivity
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import router.RouteNavigator
import testing.allFragments

/** The wallet's game-coin tab lists the exchange packages, and one tapped turns coins into game coins. */
@RunWith(RobolectricTestRunner::class)
class GameCoinsFragmentTest {
    private val host = WalletTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun aGameCoinPackageExchangedTurnsCoinsIntoGameCoins() {
        host.login("u1", "Me", coins = 500)
        val app = RuntimeEnvironment.getApplication()
        RouteNavigator.getInstance().build("/wallet/WalletActivity").withString("from", "me").withString("index", "2").navigation(app)
        var intent: Intent? = null
        host.await { intent = shadowOf(app).nextStartedActivity; intent != null }
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        // Both are lambdas so they re-query each time; the fragment's view and list appear only
        // after loading.
        val page = { allFragments(wallet.supportFragmentManager).filterIsInstance<GameCoinsFragment>().first().requireView() }
        val list = { page().findViewById<RecyclerView>(R.id.list)!! }
        // Waiting for the holder at position 1 means the package list has been loaded.
        host.await { list().findViewHolderForAdapterPosition(1) != null }
        list().findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 100 game coins for 100 coins
        // Runs the click's posted work so the confirm dialog exists before it is read.
        host.idle()
        // The exchange is sent only after the dialog's OK is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok)!!.performClick()
        host.await { page().findViewById<TextView>(R.id.balance)!!.text.toString() == "100" }
        assertEquals("100", page().findViewById<TextView>(R.id.balance)!!.text.toString())
        // Coins drop from 500 by the 100 paid, giving 400, and game coins show the 100 gained.
        assertEquals(listOf(400L, 100L), synchronized(host.backend) { host.backend.users["u1"]!!.let { listOf(it.coins, it.gameCoins) } })
    }
}
