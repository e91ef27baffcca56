/*
 * Drives the lucky-packet claim dialog against RoomOwner's backend. The owner sends a packet
 * through RedPacketApi, and LuckyPacketDialogFragment is shown on a plain FragmentActivity with
 * that packet's id. A tap on its confirm button claims a share, and the test checks both the
 * on-screen count and the backend coin balance. A second tap leads to the detail sheet. Order
 * matters here: the user is made registered, the room id is put in LuckyPacketViewModel and the
 * clock is advanced before each click.
 */
package com.galviza.func.lantaren

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.ui.popwidget.packet.LuckyPacketDetailBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.packet.LuckyPacketDialogFragment
import com.galviza.func.lantaren.ui.popwidget.packet.viewmodel.LuckyPacketViewModel
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowSystemClock
import redpacket.RedPacketApi
import java.time.Duration

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class) // BaseAPP sets up the load-state pages
class LuckyPacketTest {

    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun claimingAPacketShowsAndCreditsTheShareThenItsDetailsListTheClaim() {
        // Guests are sent to log in instead of claiming: a registered user.
        synchronized(host.backend) { host.backend.users[host.userId]!!.userType = "NORMAL" }
        // The locally cached user info gets the same NORMAL type as the backend record, so client
        // and backend agree that the user is registered.
        UserInfoService.updateUserInfo(UserInfoService.getUserInfo()!!.apply { userType = "NORMAL" })
        val roomId = host.room!!.roomSystemId.toString()
        // The packet holds 100 coins in 2 shares, with type 1 and no password. The response body
        // is the packet id handed to the dialog below.
        val redId = host.io { ServiceFactory.createApi(RedPacketApi::class.java).sendRedPackage(
            mapOf("roomId" to roomId, "familyId" to "", "redCoin" to "100", "redNum" to "2", "redMessage" to "Hi", "redType" to "1", "redPassword" to "")) }.body!!
        // The balance is read after the packet is sent, so the later check measures only the
        // claimed share.
        val coins = host.backend.users[host.userId]!!.coins

        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(room)[LuckyPacketViewModel::class.java].title = roomId // as the room screen keeps it
        val dialog = LuckyPacketDialogFragment().apply {
            // The redType 1 here matches the type sent above, and the packet is passed under the
            // "redInfo" key.
            arguments = android.os.Bundle().apply { putSerializable("redInfo", LuckyPacketData().apply { setRedId(redId); setRedType(1); setUserName("Host") }) }
        }
        dialog.show(room.supportFragmentManager, "redTag") // as the packet message in the room's chat does
        // The test waits for the dialog's view so that tv_confirm exists before it is looked up.
        host.waitUntil { dialog.view != null }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // past the button's 1 s tap guard (the clock starts near 0 here)
        val confirm = dialog.requireView().findViewById<TextView>(R.id.tv_confirm)!!
        confirm.performClick()
        // 100 coins over 2 shares gives 50 per claim. The test waits for tv_re_count to show it,
        // and asserting waitUntil's result makes a timeout fail the test.
        assertTrue(host.waitUntil { dialog.requireView().findViewById<TextView>(R.id.tv_re_count)!!.text.toString() == "50" })
        // The backend credits the claimer with the same 50 coins.
        assertEquals(coins + 50, host.backend.users[host.userId]!!.coins)

        // The clock is advanced again so the tap guard does not drop the second tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        confirm.performClick()
        // After a claim, the same confirm button opens the detail sheet, which is found by its
        // "lpdetail" tag.
        assertTrue(host.waitUntil { room.supportFragmentManager.findFragmentByTag("lpdetail") is LuckyPacketDetailBottomSheetDialogFragment })
    }
}
