/*
 * Covers the wallet screen as the Me grid opens it through the router. The open helper resets
 * hosts and clients to a per-test backend server, seeds u1 with the given coin and diamond
 * balances and a session, navigates with from=me and an optional index, and builds the activity
 * from the started intent. The tests check three things: the coins tab's formatted balance and
 * products; a diamonds-for-coins exchange confirmed in a dialog and seen on screen, on the server
 * and in the records screen; and a country picked for local payment being shown and saved in
 * per-user preferences.
 */
package com.galviza.wallet.act

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import com.galviza.wallet.fragment.DiamondsFragment
import com.galviza.wallet.fragment.PayChannelCountrySelectDialogFragment
import com.galviza.audiolive.common.utils.CountryNameResolver
import app.util2.SpKv
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** The wallet shows the coin balance and the Google Pay products; its diamonds tab exchanges diamonds for coins, listed in the records; a country chosen for local payment is shown and kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class WalletActivityTest {

    /**
     * Started on a free port for each test instance; open points the app at it before every
     * navigation.
     */
    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    /**
     * Polls in 20 ms steps; a timeout is left for the following assertion to report.
     */
    private fun waitFor(done: () -> Boolean) { idleUntil(java.time.Duration.ofMillis(20), done) }

    /**
     * Collects the text of every TextView in the tree, depth-first, into one flat list.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** As the Me grid (or the gift panel, with an index) opens it, for a user with these balances. */
    private fun open(coins: Long, diamonds: Long, index: String? = null): WalletActivity {
        // Every call overwrites u1 in the backend, so the balances passed in are the ones the
        // screen loads.
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        AppHosts.pointAt(server); AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        synchronized(backend) {
            backend.users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Me"; this.coins = coins; this.diamonds = diamonds }
            backend.sessions["token-u1"] = "u1"
        }
        UserInfoService.saveToken("token-u1")
        // The diamonds test passes index "1" and then expects a DiamondsFragment; the other tests
        // pass null.
        RouteNavigator.getInstance().build("/wallet/WalletActivity").withString("from", "me").withString("index", index).navigation(app)
        var intent: Intent? = null
        // The first intent seen is kept, since reading it takes it off the queue.
        waitFor { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        return Robolectric.buildActivity(WalletActivity::class.java, intent!!).setup().get()
    }

    @Test
    fun theCoinsTabShowsTheBalanceAndTheProducts() {
        val activity = open(1234, 0)
        val balance = { activity.findViewById<TextView>(R.id.balance)!!.text.toString() }
        // 1234 is expected with a grouping separator, as 1,234; a product price in the tree shows
        // the product list has loaded too.
        waitFor { balance() == "1,234" && "0.99" in texts(activity.window.decorView) }
        assertEquals("1,234", balance())
        assertTrue(texts(activity.window.decorView).containsAll(listOf("60", "$", "0.99", "980", "14.99")))
    }

    @Test
    fun aDiamondPackageExchangedTurnsDiamondsIntoCoins() {
        val activity = open(5, 500, index = "1")
        // page and list are lambdas, so each read looks the fragment and RecyclerView up again
        // instead of holding one view reference.
        val page = { (activity.supportFragmentManager.fragments.first { it is DiamondsFragment } as DiamondsFragment).requireView() }
        val list = { page().findViewById<RecyclerView>(R.id.list)!! }
        // A bound holder at position 1 means the package list has drawn at least two rows,
        // including the one clicked next.
        waitFor { list().findViewHolderForAdapterPosition(1) != null }
        assertEquals("500", page().findViewById<TextView>(R.id.balance)!!.text.toString())
        list().findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 100 coins for 100 diamonds
        // Idling lets the confirmation dialog appear before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok)!!.performClick()
        // 500 diamonds less the 100 spent leaves 400 on the page, and the server's coins go from 5
        // to 105.
        waitFor { page().findViewById<TextView>(R.id.balance)!!.text.toString() == "400" }
        assertEquals("400", page().findViewById<TextView>(R.id.balance)!!.text.toString())
        assertEquals(105L, synchronized(server.backend()) { server.backend().users["u1"]!!.coins })

        // "details" opens the records of the tab shown, where the exchange is listed.
        activity.findViewById<View>(R.id.details)!!.performClick()
        // The intent is read at once without polling, so the details click has to start the
        // records screen before it returns.
        val intent = shadowOf(activity).nextStartedActivity
        val records = Robolectric.buildActivity(WalletDetailActivity::class.java, intent).setup().get()
        // The records load from the server, so the test waits for the -100 entry before checking
        // its label.
        waitFor { "-100" in texts(records.window.decorView) }
        assertTrue(texts(records.window.decorView).toString(), texts(records.window.decorView).containsAll(listOf("Exchanged for coins", "-100")))
    }

    @Test
    fun aCountryChosenForLocalPaymentIsShownAndRemembered() {
        val activity = open(0, 0)
        activity.findViewById<View>(R.id.ll_country)!!.performClick() // the coins tab's country row
        // The country dialog is searched in each fragment's child and parent managers, so it is
        // found whether it was added by a fragment or by the activity; null is returned until it
        // exists with a view.
        val list = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it.parentFragmentManager.fragments }
            .filterIsInstance<PayChannelCountrySelectDialogFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.country_list) }
        // Waiting on position 1 makes sure the row clicked next is bound.
        waitFor { list()?.findViewHolderForAdapterPosition(1) != null }
        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // "PH"
        // The expected name comes from the same resolver, so the check does not hard-code a
        // country name.
        val philippines = CountryNameResolver.getCountryName(activity.resources, "PH")
        waitFor { activity.findViewById<TextView>(R.id.current_country)!!.text.toString() == philippines }
        assertEquals(philippines, activity.findViewById<TextView>(R.id.current_country)!!.text.toString())
        // The preferences name is the user id followed by _user_info_sp, or user_info_sp alone
        // when no id is known; the last chosen country code is read from it.
        assertEquals("PH", SpKv.getInstance((UserInfoService.getUserId() ?: "").let { if (it.isEmpty()) "user_info_sp" else it + "_user_info_sp" }).getString("sp_wallet_last_channel_country"))
    }
}
