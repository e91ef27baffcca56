/*
 * Seeds gifts from u1 to u2 and u3, opens u2's profile, moves the pager to the gift tab and checks
 * the tab's totals. u2 received 10 of gift 1001 and 2 of gift 1004, so the gift count must read
 * 12, and u3's 20 must not be counted. The gallery and rank counts are both expected to read 2.
 */
package com.melnorix.user.ui

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.galviza.audiolive.common.BaseAPP
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class UserCenterGiftFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun theProfilesGiftTabSumsUpTheGiftsTheUserReceived() {
        host.login("u1")
        host.user("u2", "Bob"); host.user("u3", "Carol")
        synchronized(host.backend) {
            listOf(Triple("u2", "1001", 10), Triple("u2", "1004", 2), Triple("u3", "1001", 20)).forEach { (to, gift, n) ->
                host.backend.giftsSent += Backend.GiftSent().apply { fromUserId = "u1"; toUserId = to; giftId = gift; giftNum = n }
            }
        }

        val activity = host.open("/user/UserCenterFragment") { putExtra("statusBar", "false").putExtra("userId", "u2") }
        activity.findViewById<ViewPager2>(R.id.vp_content)!!.currentItem = 1 // the gift tab
        // single() requires the profile to be the only fragment in the activity.
        val page = activity.supportFragmentManager.fragments.single() as UserCenterFragment
        // Looked up again on every call, since the gift tab's fragment is created only after the
        // pager switches to it.
        val tab = { page.childFragmentManager.fragments.filterIsInstance<UserCenterGiftFragment>().single().requireView() }
        assertTrue(host.await { tab().findViewById<TextView>(R.id.num_gift)!!.text.toString() == "12" })
        assertEquals("2", tab().findViewById<TextView>(R.id.num_gallery)!!.text.toString())
        assertEquals("2", tab().findViewById<TextView>(R.id.num_rank)!!.text.toString())
    }
}
