/*
 * Opens the friend picker in the mall's send-to-friend mode and checks that it lists only mutual
 * follows. Tapping send on a row must then finish the screen with RESULT_OK, the picked user id,
 * and the purchase id passed in.
 */
package com.melnorix.user.ui.searchFriend

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.BaseAPP
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class UserFriendFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun mallSendToFriendListsMyFriendsAndReturnsThePickedOne() {
        host.login("u1")
        host.user("u2", "Bob"); host.user("u3", "Carol")
        synchronized(host.backend) { host.backend.follows += listOf("u1>u2", "u2>u1", "u1>u3") } // only Bob is a friend

        // As the mall's "send to friend" opens it.
        val activity = host.open("/user/SearchFriendFragment") {
            // type_send_friend selects the send mode; purchaseId 77 must come back unchanged in
            // the result.
            putExtra("statusBar", "false").putExtra("pageType", "type_send_friend").putExtra("purchaseId", "77")
        }
        val list = activity.findViewById<RecyclerView>(R.id.list_default)!!
        // Waits for the first name, then idles so every row is bound before they are read.
        assertTrue(host.await { list.findViewById<TextView>(R.id.tv_name) != null })
        host.idle()
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tv_name) != null }
        // u1 follows u3 but u3 does not follow back, so Carol is left out.
        assertEquals(listOf("Bob"), rows.map { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() })

        val send = rows.single().findViewById<TextView>(R.id.tv_block)!!
        assertEquals(host.app.getString(R.string.send), send.text.toString())
        // No wait follows the tap, so the finish and result must be set during the click itself.
        send.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("u2", shadowOf(activity).resultIntent.getStringExtra("userId"))
        // The purchase id given at launch, 77, comes back beside the picked user.
        assertEquals("77", shadowOf(activity).resultIntent.getStringExtra("purchaseId"))
    }
}
