/*
 * Uses WalletTestHost to add a peer u2 and log in u1 with 100 coins, then sends gift 1003 to the
 * peer through the app's own GiftApi. It opens the peer's gift wall from the queued intent and
 * switches to the lighted tab. There it taps the list row whose texts contain "Kiss" and checks
 * that the titled-gift sheet names that gift. The row and the sheet are found by lambdas that are
 * re-evaluated on each await, because fragments and list rows appear asynchronously. stop tears
 * the host down after each test.
 */
package com.galviza.gift

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api2.ServiceFactory
import app.gift.api.GiftApi
import com.galviza.gift.api.ReceiveUser
import com.galviza.gift.api.SendGift
import com.galviza.gift.dialog.TitledGiftSendDialogFragment
import com.galviza.wallet.WalletTestHost
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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

/** A lit gift tapped on a user's gift wall opens the titled-gift sheet with the gift and who holds its title. */
@RunWith(RobolectricTestRunner::class)
class TitledGiftFromWallTest {
    private val host = WalletTestHost()

    @After
    fun stop() = host.stop()

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun aLitGiftOpensTheTitledGiftSheet() {
        host.user("u2", "Peer")
        host.login("u1", "Me", coins = 100)
        // a Kiss sent to the peer, as the gift panel sends it
        runBlocking(Dispatchers.IO) {
            // Sending through the real API leaves the send recorded on the server the way the gift
            // panel would.
            ServiceFactory.createApi(GiftApi::class.java).sendGift(SendGift().apply {
                giftId = "1003"; giftNum = 1; sendType = 2; receiveUser = mutableListOf(ReceiveUser(false, "u2", null, null, "Peer"))
            })
        }
        val app = RuntimeEnvironment.getApplication()
        RouteNavigator.getInstance().build("/gift/GiftWallActivity").withString("userId", "u2").navigation(app)
        var intent: Intent? = null
        // The intent is reassigned on every poll, but the await stops at the first non-null one,
        // so the intent removed from the queue is the one kept.
        host.await { intent = shadowOf(app).nextStartedActivity; intent != null }
        val wall = Robolectric.buildActivity(GiftWallActivity::class.java, intent).setup().get()
        host.await { wall.findViewById<ViewPager2>(R.id.vp_content) != null }
        wall.findViewById<ViewPager2>(R.id.vp_content)!!.setCurrentItem(1, false) // the "lighted" tab
        // Searches every fragment, including nested ones, for an rv_gifts list and scans only its
        // attached rows. It returns the first row containing "Kiss", or null while nothing has
        // loaded.
        val kiss = { allFragments(wall.supportFragmentManager).mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_gifts) }
            .flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }.firstOrNull { "Kiss" in texts(it) } }
        host.await { kiss() != null }
        kiss()!!.performClick()
        // Sheet instances whose view is not created yet are skipped, so the binding read below is
        // ready.
        val sheet = { allFragments(wall.supportFragmentManager).filterIsInstance<TitledGiftSendDialogFragment>().firstOrNull { it.view != null } }
        host.await { sheet() != null }
        assertEquals("Kiss", sheet()!!.binding.tvGiftName.text.toString())
    }
}
