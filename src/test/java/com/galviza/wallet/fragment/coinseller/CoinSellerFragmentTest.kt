/*
 * Tests the coin-seller list and its chat action. The backend gets a buyer u1 with a session and a
 * seller s1 typed COIN_SELLER with view id 777. The router builds CoinSellerFragment, which is
 * added to a bare FragmentActivity. The test waits for the first row and checks the seller's name
 * and ID line. It then taps chat and waits until the backend records a chat, which must be a
 * single pair from u1 to s1.
 */
package com.galviza.wallet.fragment.coinseller

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** The recharge "agent" tab lists the coin sellers; "chat" sends the seller the buyer's request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class CoinSellerFragmentTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    private fun waitFor(done: () -> Boolean) { idleUntil(java.time.Duration.ofMillis(20), done) }

    @Test
    fun aSellerIsListedAndChatReachesThem() {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        AppHosts.pointAt(server); AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        synchronized(backend) {
            backend.users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Me" }
            // s1 is seeded as a COIN_SELLER; its view id 777, not its userId, is the one shown as
            // ID:777.
            backend.users["s1"] = Backend.User().apply { userId = "s1"; userViewId = "777"; nickName = "Coin Shop"; userType = "COIN_SELLER" }
            backend.sessions["token-u1"] = "u1"
        }
        UserInfoService.saveToken("token-u1")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the coins tab builds its "agent" page.
        val page = RouteNavigator.getInstance().build("/wallet/CoinSellerFragment").withString("refer", "wallet").navigation() as Fragment
        // commitNow attaches the fragment at once, so requireView works right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // A lambda so each call re-reads the row, which exists only after the list loads.
        val row = { page.requireView().findViewById<RecyclerView>(R.id.srrv)!!.findViewHolderForAdapterPosition(0)?.itemView }
        waitFor { row() != null }
        // The ID line prefixes the view id with ID:.
        assertEquals(listOf("Coin Shop", "ID:777"), listOf(R.id.tv_name, R.id.tv_id).map { row()!!.findViewById<TextView>(it)!!.text.toString() })
        row()!!.findViewById<View>(R.id.tv_chat)!!.performClick()
        // The chat request reaches the backend asynchronously, so its list is polled under the
        // backend's lock.
        waitFor { synchronized(backend) { backend.coinSellerChats.isNotEmpty() } }
        // The pair is recorded as buyer first, then seller.
        assertEquals(listOf("u1", "s1"), synchronized(backend) { backend.coinSellerChats.single().toList() })
    }
}
