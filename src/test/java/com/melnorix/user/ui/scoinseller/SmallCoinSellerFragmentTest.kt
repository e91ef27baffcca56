/*
 * Runs the coin seller screens with u1 marked COIN_SELLER and two users in the backend. The first
 * test lists them as customers, starts a chat with the first, and opens group send with all
 * customer ids. The second sends from the group-send route and expects the screen to close. Each
 * step is checked both in the UI and in the backend's designee records.
 */
package com.melnorix.user.ui.scoinseller

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The coin seller's customer list (route /user/SmallCoinSellerFragment in the routed-fragment host). */
@RunWith(RobolectricTestRunner::class)
class SmallCoinSellerFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun chattingWithACustomerIsRecordedAndGroupSendOpensForAllCustomers() {
        // The user type is set before the screen opens, so it loads as a seller's.
        host.login("u1").userType = "COIN_SELLER"
        host.user("u2", "Bob"); host.user("u3", "Carol")
        val root = host.open("/user/SmallCoinSellerFragment").window.decorView
        val list = root.findViewById<RecyclerView>(R.id.rv_main)!!
        // Keeps only children with tv_name, so rows without a name are left out of the count and
        // order.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tv_name) != null } }
        assertTrue(host.await { rows().size == 2 })
        assertEquals(listOf("Bob", "Carol"), rows().map { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() })
        val groupSend = root.findViewById<TextView>(R.id.tv_send_group)!!
        // The label is the resource text, a space and the count in parentheses, here 3.
        assertEquals(host.app.getString(R.string.small_coin_seller_4) + " (3)", groupSend.text.toString())

        // Row 0 is Bob, u2; tv_block on it starts the chat with him.
        rows()[0].findViewById<TextView>(R.id.tv_block)!!.performClick()
        // the chat with the customer opens once the server took the message
        assertTrue(host.await { shadowOf(host.app).nextStartedActivity?.getStringExtra("chatId") == "u2" })
        // u1>u2 in designeeChats is the backend's record of the seller's chat with Bob.
        assertTrue(synchronized(host.backend) { "u1>u2" in host.backend.designeeChats })

        groupSend.performClick()
        // peek checks the awaited intent, then nextStartedActivity below takes it to read its ids.
        assertTrue(host.await { shadowOf(host.app).peekNextStartedActivity()?.getStringExtra("routerStr") == "/user/SmallCoinGroupSendFragment" })
        // ids lists the customers in row order.
        assertEquals(arrayListOf("u2", "u3"), shadowOf(host.app).nextStartedActivity.extras!!.getStringArrayList("ids"))
    }

    @Test
    fun groupSendSendsTheChosenMessageToTheCustomers() {
        host.login("u1").userType = "COIN_SELLER"
        host.user("u2", "Bob"); host.user("u3", "Carol")
        // Passes the ids as the customer list does, so the screen shows these two.
        val screen = host.open("/user/SmallCoinGroupSendFragment") { putStringArrayListExtra("ids", arrayListOf("u2", "u3")) }
        val root = screen.window.decorView
        assertTrue(host.await { root.findViewById<RecyclerView>(R.id.rv_main)?.childCount == 2 })
        // Tapping the bottom bar sends the message.
        root.findViewById<View>(R.id.fl_bottom_bar)!!.performClick()
        // the screen closes once the server took the group message
        assertTrue(host.await { screen.isFinishing })
        // designeeGroupSends holds the sender once, here u1.
        assertEquals(listOf("u1"), synchronized(host.backend) { host.backend.designeeGroupSends.toList() })
    }
}
