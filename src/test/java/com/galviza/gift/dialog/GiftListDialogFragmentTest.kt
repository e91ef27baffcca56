/*
 * Uses RoomOwner, which holds the backend, a logged-in owner and the rooms it opens, to test the
 * room's gift panel. openPanel seats a second guest by sending a seat message to the room's group
 * as that guest, then taps the gift button and waits until the panel lists two receivers. The
 * tests pick receivers, send, and check the backend's giftsSent, the balance text, the
 * first-recharge screen and the list's selection state. pickLuckyGift builds on openPanel to
 * select a gift on the Lucky tab for the two combo-button tests. close releases the host after
 * each test.
 */
package com.galviza.gift.dialog

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api2.ServiceFactory
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import net.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import com.galviza.wallet.act.FirstRechargeActivity
import java.time.Duration

/** The gift panel as the room's gift button opens it lists the user and those on the seats, and sends to the one picked. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class GiftListDialogFragmentTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    /** The owner (with [coins]) in the room, a mate on seat 1, the room's gift button tapped. */
    private fun openPanel(coins: Long): Triple<LantaRenActivity, BottomSheetDialogFragment, String> {
        // Coins are set on the owner's backend record before the panel opens, so the balance it
        // loads shows them.
        synchronized(host.backend) { host.backend.users[host.userId]!!.coins = coins }
        // A distinct deviceId makes the server create a second guest, the mate.
        val mate = host.io { ServiceFactory.create(LoginApi::class.java).guestLogin(mapOf("deviceId" to "mate-phone")) }.body!!.userId!!
        // The room's group messages need the owner logged in to the IM SDK first.
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        val room = host.openRoom("popular")
        host.waitUntil { room.isEnteredRoom }
        // Builds one JSON entry per seat in the view model's list: seat 1 is used by the mate, the
        // rest are empty. With three seats this gives
        // {"status":0,"user":""},{"status":1,"user":"<mate>"},{"status":0,"user":""}.
        val seats = room.lantaRenViewModel.seatList.indices.joinToString(",") { """{"status":${if (it == 1) 1 else 0},"user":"${if (it == 1) mate else ""}"}""" }
        host.sendToRoomGroup(host.room!!.roomSystemId.toString(), """{"version":"1.0","action":302,"force":true,"seats":[$seats]}""", mate)
        // The seat message is applied asynchronously, so the test waits until the view model
        // counts exactly one used seat.
        host.waitUntil { room.lantaRenViewModel.seatList.count { it.isUsed } == 1 }
        room.findViewById<View>(R.id.gift_icon)!!.performClick()
        val panel = { room.supportFragmentManager.findFragmentByTag("gift") as BottomSheetDialogFragment? }
        // Two rows means the owner and the seated mate are both listed.
        host.waitUntil { panel()?.dialog?.findViewById<RecyclerView>(R.id.user_list)?.childCount == 2 }
        return Triple(room, panel()!!, mate)
    }

    @Test
    fun aGiftGoesToTheMatePickedFromTheSeats() {
        val (_, panel, mate) = openPanel(100)
        val users = panel.requireDialog().findViewById<RecyclerView>(R.id.user_list)!!
        // The owner is listed first, then the mate from seat 1.
        assertEquals(listOf(host.userId, mate), (0 until 2).map { (users.adapter as UserListAdapter).currentList[it].userId })
        users.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.waitUntil { (users.adapter as UserListAdapter).currentList[1].selected }
        // The balance must show 100 before sending, or the later drop could not be told apart from
        // the initial load.
        host.waitUntil { panel.requireDialog().findViewById<TextView>(R.id.balance_coin)!!.text.toString() == "100" }
        panel.requireDialog().findViewById<View>(R.id.send)!!.performClick()
        host.waitUntil { synchronized(host.backend) { host.backend.giftsSent.isNotEmpty() } }
        val sent = synchronized(host.backend) { host.backend.giftsSent.single() }
        // One send is recorded: from the owner to the mate, one gift.
        assertEquals(listOf(host.userId, mate, 1), listOf(sent.fromUserId, sent.toUserId, sent.giftNum))
        // The balance text updates after the send's reply, from 100 to 99.
        host.waitUntil { panel.requireDialog().findViewById<TextView>(R.id.balance_coin)!!.text.toString() == "99" }
        assertEquals("99", panel.requireDialog().findViewById<TextView>(R.id.balance_coin)!!.text.toString())
    }

    @Test
    fun withTooFewCoinsNothingIsSentAndTheFirstRechargeOfferOpens() {
        val (_, panel, _) = openPanel(0)
        // With 0 coins the mate is picked exactly as in a funded send.
        panel.requireDialog().findViewById<RecyclerView>(R.id.user_list)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.waitUntil { panel.requireDialog().findViewById<TextView>(R.id.balance_coin)!!.text.toString() == "0" }
        panel.requireDialog().findViewById<View>(R.id.send)!!.performClick()
        var offer: String? = null
        // Each poll removes one started intent, so any other screen started first is skipped until
        // the first-recharge one appears.
        host.waitUntil { shadowOf(host.app).nextStartedActivity?.component?.className?.also { offer = it } == FirstRechargeActivity::class.java.name }
        assertEquals(FirstRechargeActivity::class.java.name, offer)
        // The failed send left no record on the server.
        assertEquals(0, synchronized(host.backend) { host.backend.giftsSent.size })
    }

    @Test
    fun thePickedMateStaysPickedWhenSomeoneElseTakesASeat() {
        val (room, panel, mate) = openPanel(100)
        val users = panel.requireDialog().findViewById<RecyclerView>(R.id.user_list)!!
        users.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.waitUntil { (users.adapter as UserListAdapter).currentList[1].selected }
        // A snapshot of the selection flags, e.g. [false, true] with the mate picked.
        val picked = (users.adapter as UserListAdapter).currentList.map { it.selected }
        val other = host.io { ServiceFactory.create(LoginApi::class.java).guestLogin(mapOf("deviceId" to "other-phone")) }.body!!.userId!!
        // Now seats 1 and 2 are used, by the mate and by the new guest.
        val seats = room.lantaRenViewModel.seatList.indices.joinToString(",") { """{"status":${if (it == 1 || it == 2) 1 else 0},"user":"${when (it) { 1 -> mate; 2 -> other; else -> "" }}"}""" }
        host.sendToRoomGroup(host.room!!.roomSystemId.toString(), """{"version":"1.0","action":302,"force":true,"seats":[$seats]}""", mate)
        host.waitUntil { (users.adapter as UserListAdapter).currentList.size == 3 }
        val list = (users.adapter as UserListAdapter).currentList
        assertEquals(listOf(host.userId, mate, other), list.map { it.userId })
        // With [false, true] picked, the expected list is [false, true, false]. The new entry is
        // unpicked and the earlier pick survives the list update.
        assertEquals(picked + false, list.map { it.selected })
    }

    /** The panel open with 100 coins, the mate on seat 1 picked and the Lucky tab's gift 2001 selected. */
    private fun pickLuckyGift(): Pair<LantaRenActivity, Dialog> {
        val (room, panel, _) = openPanel(100)
        val dialog = panel.requireDialog()
        dialog.findViewById<RecyclerView>(R.id.user_list)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The view model is scoped to the room activity, so the panel's selection is visible here.
        val selected = ViewModelProvider(room)[GiftDialogViewModel::class.java].selectedGift
        // Waiting for the first tab's default selection means the purchaseId wait below sees the
        // Lucky tab's change.
        host.waitUntil { selected.value != null }
        dialog.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(1, false) // the Lucky tab, whose gifts combo
        host.waitUntil { selected.value?.purchaseId == "2001" && dialog.findViewById<TextView>(R.id.balance_coin)!!.text.toString() == "100" }
        return Pair(room, dialog)
    }

    @Test
    fun theComboButtonKeepsItsHaloWhenALuckyGiftIsSentAgain() {
        val (room, dialog) = pickLuckyGift()
        dialog.findViewById<View>(R.id.send)!!.performClick()
        // The lucky-gift result dialog appearing shows that the first send's reply has been
        // handled.
        host.waitUntil { room.supportFragmentManager.findFragmentByTag("lucky_gift_result")?.view != null }
        Thread.sleep(250) // past the send button's tap throttle
        dialog.findViewById<View>(R.id.send)!!.performClick()
        // Visibility is read right after the second tap, before its reply arrives.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.combo, R.id.halo_view).map { dialog.findViewById<View>(it)!!.visibility })
        // Both sends reached the server.
        host.waitUntil { synchronized(host.backend) { host.backend.giftsSent.size == 2 } }
        assertEquals(2, synchronized(host.backend) { host.backend.giftsSent.size })
    }

    @Test
    fun theComboButtonStaysThreeSecondsFromTheLastSend() {
        val (_, dialog) = pickLuckyGift()
        ShadowChoreographer.setPaused(true) // frames at the clock's pace: a running halo no longer moves the clock on to its end
        dialog.findViewById<View>(R.id.send)!!.performClick()
        // Two seconds of main-looper time pass after the first send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        Thread.sleep(250) // past the send button's tap throttle
        dialog.findViewById<View>(R.id.send)!!.performClick()
        // That is 3500 ms after the first tap and 1500 ms after the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)) // past the first send's 3000 ms, within the second's
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.combo)!!.visibility)
    }
}
